/*
 * Builds the activity through setup and checks the app name resource and the billing side's log of
 * a successful four-product query, then runs pause, stop and destroy so each forwarded lifecycle
 * call executes once.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrario.jewelsflow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Test
	public void gameStartsAndRunsItsWholeLifecycle() {
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();

		assertEquals("Jewels Flow", game.get().getString(R.string.app_name));
		assertTrue(ShadowLog.getLogsForTag("GameIAPHelper").toString()
				.contains("onQueryFinished in init : arg0:true products sizi:4"));
		game.pause().stop().destroy();
	}
}
