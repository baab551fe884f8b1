/*
 * Drives the ad helper through GameActivity's static entry points under Robolectric and checks the
 * outcome on the activity itself. It looks at the intents started, the visibility of views added
 * to the content frame, and whether the back key or a click finishes the activity. Each test
 * starts from a freshly built activity.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cocos2d side's ad events, through GameActivity's entry points. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

	private GameActivity game;

	@Before
	public void startGame() {
		// setup() runs create, start and resume, so both helpers exist before any event is sent.
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/** The views that the ads add to the game, in the order they were first shown. */
	private View added(int index) {
		// The stub base activity sets no content view, so the content frame holds only what the
		// ads add; an index past the end gives null.
		return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(index);
	}

	@Test
	public void shareSendsTheAppNameAndRateOpensItsMarketPage() {
		GameActivity.onAdEvent(10);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Jewels Flow", send.getStringExtra(Intent.EXTRA_TEXT));

		GameActivity.onAdEvent(11);
		assertEquals("market://details?id=com.torrario.jewelsflow",
				shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void bannerShowsAndHidesAndLeavesTheBackKeyAlone() {
		GameActivity.onAdEvent(12);
		assertEquals(View.VISIBLE, added(0).getVisibility());
		GameActivity.onAdEvent(13);
		assertEquals(View.GONE, added(0).getVisibility());
		GameActivity.onAdControlEvent(2);
		assertEquals(View.VISIBLE, added(0).getVisibility());
		GameActivity.onAdControlEvent(3);
		assertEquals(View.GONE, added(0).getVisibility());

		// Only the banner is showing, so the ad helper does not use up the key and the activity
		// finishes.
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void backClosesInterstitialAndQuitViewAndOkQuits() {
		GameActivity.onAdEvent(1);
		assertNull(added(0));
		assertNull(shadowOf(game).getNextStartedActivity());

		GameActivity.onAdEvent(2);
		assertEquals(View.VISIBLE, added(0).getVisibility());
		game.onBackPressed();
		assertEquals(View.GONE, added(0).getVisibility());

		GameActivity.onAdEvent(5);
		// The interstitial view was added first, so the quit view is the second child.
		ViewGroup quitView = (ViewGroup) added(1);
		assertEquals(View.VISIBLE, quitView.getVisibility());
		game.onBackPressed();
		assertEquals(View.GONE, quitView.getVisibility());
		assertFalse(game.isFinishing());

		GameActivity.onAdEvent(5);
		quitView.getChildAt(2).performClick();
		assertTrue(game.isFinishing());
	}
}
