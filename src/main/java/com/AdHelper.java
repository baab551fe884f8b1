/*
 * Routes numbered ad and app events from the game to an AdPlugin and passes Activity lifecycle and
 * back-key calls on to it. The constructor creates the plugin, and every other method uses that
 * plugin. onAdEvent maps ids to interstitials, the quit view, share, rate and banner show or hide.
 * onAdControlEvent handles only banner ids 2 and 3.
 */
package com;

import android.app.Activity;
import android.util.Log;

import com.torrario.ad.AdPlugin;
import com.torrario.jewelsflow.R;

public class AdHelper {

	public Activity mainAct;
	public int pauseCount = 0;
	public int levelPassCount = 0;
	public int levelFailCount = 0;

	public AdPlugin mAdPlugin;

	public AdHelper(Activity act) {

		mAdPlugin = new AdPlugin(act, true, true);
		mainAct = act;
	}

	/**
	 * Id 0 shows the splash interstitial and ids 2, 3 and 4 show the same ordinary interstitial.
	 * Ids 1, 6 to 9 and any other unlisted value match no case and only produce the two log lines.
	 */
	public void onAdEvent(int id) {

		Log.e("AdHelper", " onAdEvent:" + id);

		switch (id) {

	
		case 0:
			mAdPlugin.showSplashInterstitial();
			break;
		case 2:
			mAdPlugin.showInterstitial();
			break;
		case 3: 
			mAdPlugin.showInterstitial();
			break;
		case 4:
			mAdPlugin.showInterstitial();
			break;
		case 5:
			// game exit
			mAdPlugin.switchQuitViewInUIThread();
			break;
		case 10:
			// share
			mAdPlugin.share(mainAct.getString(R.string.app_name));
			break;
		case 11:
			// rate
			mAdPlugin.rate();
			break;
		case 12:
			// show banner
			mAdPlugin.showBanner();
			break;
		case 13:
			// hide banner
			mAdPlugin.hideBanner();
			break;
		}

		Log.e("GameAdHelper", id + " over");

	}

	public void onAdControlEvent(int id) {
		Log.e("AdHelper", " onAdControlEvent:" + id);
		switch (id) {
		case 2:
			mAdPlugin.showBanner();
			break;
		case 3:
			mAdPlugin.hideBanner();
			break;

		}
	}

	public void onStart() {
		mAdPlugin.onStart();
	}

	public void onResume() {
		mAdPlugin.onResume();
	}

	public void onPause() {
		mAdPlugin.onPause();
	}

	public void onStop() {
		mAdPlugin.onStop();
	}

	public void onDestroy() {
		mAdPlugin.onDestroy();
	}

	/**
	 * Returns the plugin's answer for the back key unchanged to the caller.
	 */
	public boolean onBackPressed() {
		return mAdPlugin.onBackPressed();
	}

}
