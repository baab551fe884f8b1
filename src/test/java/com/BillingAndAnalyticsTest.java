/*
 * Replaces Umeng's event call, and in one test the store's purchase call, with Robolectric
 * shadows. It then sends purchase and game events through GameActivity and compares what reached
 * the game side (ShadowPlayHelper.calls) and Umeng (events) against exact strings. Both lists are
 * static and shared by all tests, so each test empties them before building the activity.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.torrario.billing.BillingCallback;
import com.torrario.billing.BillingPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.ShadowPlayHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Purchases and analytics events, through GameActivity.onGameEvent, as they reach the game and Umeng. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "com.umeng.analytics.MobclickAgent",
		"com.torrario.billing.BillingPlugin" }, shadows = BillingAndAnalyticsTest.Umeng.class)
public class BillingAndAnalyticsTest {

	static final List<String> events = new ArrayList<String>();

	@Implements(className = "com.umeng.analytics.MobclickAgent")
	public static class Umeng {
		@Implementation
		public static void onEventValue(Context context, String id, Map<String, String> map,
				int value) {
			// Each call is kept as id, map and value joined by spaces, the form the assertions
			// compare with.
			events.add(id + " " + map + " " + value);
		}
	}

	/** The store answering paid, for this test alone. */
	@Implements(BillingPlugin.class)
	public static class PaidStore {
		@Implementation
		public void launchPurchaseFlow(String id, BillingCallback callback) {
			// Answers paid inside the call, unlike the stub's posted unpaid answer, so the paid
			// test needs no looper idle.
			callback.onBilling(true, id);
		}
	}

	@Before
	public void startGame() {
		events.clear();
		ShadowPlayHelper.calls.clear();
		Robolectric.buildActivity(GameActivity.class).setup();
	}

	@Test
	public void unpaidPurchaseTellsTheGameAndCountsIt() {
		GameActivity.onGameEvent(35, "", 0);
		// The stub store posts its unpaid answer to the main looper; idling the looper delivers
		// the answer before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Arrays.asList("onGameCall 1 0 0"), ShadowPlayHelper.calls);
		assertEquals(Arrays.asList("PayCount {Pay1=0} 0"), events);
	}

	@Test
	@Config(shadows = PaidStore.class)
	public void paidPurchaseTellsTheGameAndCountsItsValue() {
		GameActivity.onGameEvent(37, "", 0);

		assertEquals(Arrays.asList("onGameCall 1 1 0"), ShadowPlayHelper.calls);
		assertEquals(Arrays.asList("PayCount {Pay3=1} 0", "PayTotal {PaySuccess=3} 7"), events);
	}

	@Test
	public void gameEventsReachUmeng() {
		GameActivity.onGameEvent(30, "", 5);
		GameActivity.onGameEvent(39, "", 2);

		assertEquals(Arrays.asList("LevelCount {Rugular=5} 0", "PayCount {Exit=2} 0"), events);
	}
}
