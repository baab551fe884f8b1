/*
 * Bridges the cocos2d engine to the ad and play helpers. The helpers sit in static fields so the
 * static entry points, which get no activity, can reach them. Those entry points therefore work
 * only after onCreate has run, and they always reach the most recently created activity. The ad
 * helper is started before the play helper, and both are stopped and destroyed before the
 * superclass.
 */
package com;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher: creates one AdHelper and one PlayHelper, forwards the lifecycle, the back key and
 * activity results to them, and hands the cocos2d side's static calls on to them.
 */
public class GameActivity extends Cocos2dxActivity {

	private static AdHelper sAdHelper;
	private static PlayHelper sPlayHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sAdHelper = new AdHelper(this);
		sPlayHelper = new PlayHelper(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		sAdHelper.onStart();
		sPlayHelper.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sAdHelper.onResume();
	}

	@Override
	protected void onPause() {
		sAdHelper.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		sAdHelper.onStop();
		sPlayHelper.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		sAdHelper.onDestroy();
		sPlayHelper.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// A true answer means the ad helper closed one of its own views and used up the key;
		// otherwise the default action finishes the activity.
		if (!sAdHelper.onBackPressed())
			super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		sPlayHelper.onActivityResult(requestCode, resultCode, data);
	}

	// cocos2d calls these

	public static void onGameEvent(int eid, String key, int val) {
		sPlayHelper.onGameEvent(eid, key, val);
	}

	public static void onAdEvent(int id) {
		sAdHelper.onAdEvent(id);
	}

	public static void onAdControlEvent(int id) {
		sAdHelper.onAdControlEvent(id);
	}
}
