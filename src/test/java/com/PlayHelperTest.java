/*
 * Sends sign-in and leaderboard events through GameActivity's static entry point and checks two
 * outcomes: the native calls the shadow records, in order, and the alert dialog the social stub
 * shows for leaderboards.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.util.Arrays;

import org.cocos2dx.lib.ShadowPlayHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sign-in and leaderboards, through GameActivity.onGameEvent as the cocos2d side calls it. */
@RunWith(RobolectricTestRunner.class)
public class PlayHelperTest {

	@Before
	public void startGame() {
		// calls is static and outlives each test, so it is emptied before the activity is built.
		ShadowPlayHelper.calls.clear();
		Robolectric.buildActivity(GameActivity.class).setup();
	}

	@Test
	public void signInFailsOnNonzeroValAndShowingLeaderboardsSignsInFirst() {
		GameActivity.onGameEvent(10, "", 1);
		// While signed out, a show request is expected only to sign in, which reports success to
		// the game and shows no dialog; the repeat, now signed in, shows the leaderboards.
		GameActivity.onGameEvent(12, "", 0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		GameActivity.onGameEvent(12, "", 0);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		GameActivity.onGameEvent(11, "", 0);
		GameActivity.onGameEvent(10, "", 1);
		GameActivity.onGameEvent(10, "", 0);

		assertEquals(Arrays.asList("onGameCall 0 1 0", "onGameCall 0 0 0", "onGameCall 0 1 0",
				"onGameCall 0 0 0"), ShadowPlayHelper.calls);
	}

	@Test
	public void scoresGoToTheirOwnLeaderboardsAndTheRegularPackReachesTheGame() {
		GameActivity.onGameEvent(10, "", 0);
		GameActivity.onGameEvent(20, "", 7);
		GameActivity.onGameEvent(21, "", 50);
		GameActivity.onGameEvent(22, "", 60);
		GameActivity.onGameEvent(16, "", 0);

		// The two pack scores send nothing to the game; only the regular score comes back as a
		// leaderboard row, with an empty icon and the local player's id.
		assertEquals(Arrays.asList("onGameCall 0 0 0", "onGameCallLeaderBoard Player  7 local 1"),
				ShadowPlayHelper.calls);
		GameActivity.onGameEvent(12, "", 0);
		AlertDialog leaderboards = ShadowAlertDialog.getLatestAlertDialog();
		String shown = shadowOf(leaderboards).getMessage().toString();
		assertTrue(shown, shown.contains("leaderboard_block_pack_stars: Player 50"));
		assertTrue(shown, shown.contains("leaderboard_bridge_pack_stars: Player 60"));
	}
}
