/*
 * Connects the cocos2d-x game to sign-in and leaderboards, in-app billing and MobclickAgent
 * analytics. Game code calls onGameEvent with an event id, a key and a value. Ids below 30 drive
 * the SocialPlugin, 30 to 34, 39 and 40 log analytics, and 35 to 38 start purchases. Results go
 * back to native code through onGameCall and onGameCallLeaderBoard. onGameCall uses event 0 for
 * sign-in and 1 for purchases, and retType 0 means success for sign-in but failure for a purchase.
 */
package com;

import android.content.Intent;
import android.util.Log;

import com.torrario.billing.BillingCallback;
import com.torrario.billing.BillingPlugin;
import com.torrario.billing.QueryCallback;
import com.torrario.billing.util.SkuDetails;
import com.torrario.jewelsflow.R;
import com.torrario.social.SocialPlugin;
import com.torrario.social.game.GamePlayer;
import com.torrario.social.game.SignInListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PlayHelper {
	protected Cocos2dxActivity mainAct;
	protected SocialPlugin mPlugin;
	protected GamePlayer mplayer;
	protected BillingPlugin mBillingPlugin;
	protected List<GamePlayer> mPlayerList;
	private String mBuyingProduct;
	private boolean mBuying;
	private int mBuyIndex;
	/**
	 * Product details keyed by product id; filled only when the product query started during
	 * billing setup succeeds, and null until then.
	 */
	private Map<String, SkuDetails> mProdects;
	/**
	 * Set true before billing setup and before the product query; cleared by every billing and
	 * query callback, including purchase results.
	 */
	private boolean mIsRequest;
	/**
	 * Holds the success flag reported by billing setup.
	 */
	private boolean mIsInit;
	/**
	 * Index into strPayCode of the most recent purchase started by events 35 to 38.
	 */
	public static int m_iOPerate = 0;
	/**
	 * Product ids queried during billing setup; events 36 to 38 launch entries 1 to 3 by index.
	 */
	public static String strPayCode[] = { 
		"iap_tips_01",
		"iap_tips_02", 
		"iap_tips_03",
		"iap_tips_04"};
	/**
	 * InitBillData runs first, so mBillingPlugin exists before the social plugin is created. The
	 * sign-in listener caches the current player and the regular-pack leaderboard players, which
	 * event 16 reads later.
	 */
	public PlayHelper(Cocos2dxActivity act) {
		mainAct = act;
		InitBillData();
		mPlugin = new SocialPlugin(act, 0, new SignInListener() {

			@Override
			public void onSignInSucceeded() {
				mplayer = mPlugin.getCurrentPlayer();
				mPlayerList = mPlugin.getLeaderboardPlayers(mainAct
						.getString(R.string.leaderboard_regular_pack_stars));
				onGameCall(0, 0, 0);
			}

			@Override
			public void onSignInFailed() {
				onGameCall(0, 1, 0);
			}

		}, false);
	}

	// cocos2d call this events
	public void onGameEvent(int eid, String key, int val) {
		Log.e("PlayHelper", "onGameEvent eid:" + eid + " key:" + key + " val:"
				+ val);
		// Social events are dropped without any reply when the service is unavailable. For
		// example, eid 10 then sends no onGameCall at all, so the game gets neither success nor
		// failure.
		if (eid < 30 && !mPlugin.isAvailable()) // if value event, donot
												// need check service
			return;

		switch (eid) {
		case 10: // sign in

			// A val of 0 starts an interactive sign-in, and any other val reports failure at once.
			// A player who is already signed in gets an immediate success report.
			if (!mPlugin.isSinedIn()) {
				if (val == 0)
					mPlugin.signIn();
				else
					onGameCall(0, 1, 0);
			} else {
				onGameCall(0, 0, 0);
			}
			break;
		case 11:
			if (mPlugin.isSinedIn()) {
				mPlugin.signOut();

			}
			break;
		case 12: // Score Show
			if (mPlugin.isSinedIn()) {
				mPlugin.showAllLeaderboards();
			} else {
				mPlugin.signIn();
			}
			break;

		case 13: // flush score
			if (mPlugin.isSinedIn()) {
				// Event 13 submits to the same regular-pack leaderboard as event 20.
				mPlugin.submitScore(mainAct
						.getString(R.string.leaderboard_regular_pack_stars),
						val);
			}
			break;
		case 16:
			if (mPlugin.isSinedIn()) {
				// Reads the list cached by the sign-in listener instead of fetching it again; when
				// no list was cached, nothing is sent.
				List<GamePlayer> gplst = mPlayerList;
				if (gplst != null) {

					for (int i = 0; i < gplst.size(); i++) {
						Log.e("name = ", gplst.get(i).getNickName());
						if (gplst.get(i).iconUri != null)
							Log.e("iconurl = ", gplst.get(i).iconUri);
						if (gplst.get(i).score != null)
							Log.e("score = ", gplst.get(i).score);
						String name = gplst.get(i).getNickName();
						String url = gplst.get(i).iconUri;
						String score = gplst.get(i).score;
						// A missing icon is sent as an empty string, while a null score is passed
						// on unchanged.
						if (url == null)
							url = "";
						Log.e("player id = ", mplayer.id);
						Log.e("glist id = ", gplst.get(i).id);
						// The last argument is 1 when this entry's id matches the cached current
						// player and 0 for every other player.
						if (gplst.get(i).id.equals(mplayer.id)) {
							Log.e("this ", "is my self");
							onGameCallLeaderBoard(name, url, score,
									gplst.get(i).id, 1);
						} else {

							Log.e("this not", "is my self");
							onGameCallLeaderBoard(name, url, score,
									gplst.get(i).id, 0);
						}

					}
				}

			}
			break;

		case 20: // Regular pack score
			if (mPlugin.isSinedIn()) {
				mPlugin.submitScore(mainAct
						.getString(R.string.leaderboard_regular_pack_stars),
						val);
			}
			break;
		case 21: // Block pack score
			if (mPlugin.isSinedIn()) {
				mPlugin.submitScore(mainAct
						.getString(R.string.leaderboard_block_pack_stars), val);
			}
			break;

		case 22: // Bridge pack score
			if (mPlugin.isSinedIn()) {
				mPlugin.submitScore(mainAct
						.getString(R.string.leaderboard_bridge_pack_stars), val);
			}
			break;
		case 23:
			mPlugin.isSinedIn();
			break;

		case 30:// rugular
		{
			// Events 30 to 33 all record the LevelCount event with the pack name as key and val as
			// text. For example, eid 31 with val 12 sends {Block: "12"}.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("Rugular", ("" + val));
			MobclickAgent.onEventValue(mainAct, "LevelCount", map, 0);

		}
			break;
		case 31:// Block
		{
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("Block", ("" + val));
			MobclickAgent.onEventValue(mainAct, "LevelCount", map, 0);

		}
			break;
		case 32:// Bridge
		{
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("Bridge", ("" + val));
			MobclickAgent.onEventValue(mainAct, "LevelCount", map, 0);

		}
			break;
		case 33:// OneThTouch
		{
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("OneTouch_senior", ("" + val));
			MobclickAgent.onEventValue(mainAct, "LevelCount", map, 0);
		}
			break;
		case 34:// PayCount
		{
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("PayCount", ("" + val));
			// Event 34 records PayCount, and events 39 and 40 reuse that same event id with Exit
			// and MenuEntry keys.
			MobclickAgent.onEventValue(mainAct, "PayCount", map, 0);

		}
			break;
		case 35: // purchase iap_tips_01
		{
			// Event 35 names its product id directly instead of indexing strPayCode; both refer to
			// the same first entry.
			m_iOPerate = 0;
			Log.e("GameIAPHelper", "m_iOPerate:" + m_iOPerate);
			mBillingPlugin.launchPurchaseFlow("iap_tips_01",
					new BillingCallback() {
						@Override
						public void onBilling(boolean arg0, String string) {
							mIsRequest = false;
							Log.e("GameIAPHelper", "onBilling arg0:" + arg0
									+ " string:" + string);
							// On success native code gets event 1 with retType 1, and analytics
							// records Pay1 plus a PayTotal entry whose last argument is 1. Events
							// 36, 37 and 38 use 3, 7 and 10 there. On failure native code gets
							// retType 0 and Pay1 is recorded as 0.
							if (arg0) {
								onGameCall(1, 1, 0);
								HashMap<String, String> map = new HashMap<String, String>();
								map.put("Pay1", "1");
								MobclickAgent.onEventValue(mainAct,
										"PayCount", map, 0);

								HashMap<String, String> map1 = new HashMap<String, String>();
								map1.put("PaySuccess", "1");
								MobclickAgent.onEventValue(mainAct,
										"PayTotal", map1, 1);
							} else {
								onGameCall(1, 0, 0);
								HashMap<String, String> map = new HashMap<String, String>();
								map.put("Pay1", "0");
								MobclickAgent.onEventValue(mainAct,
										"PayCount", map, 0);
							}
						}
					});
		}
			break;

		case 36: // purchase iap_tips_02
		{
			m_iOPerate = 1;
			// An exception thrown while starting the flow is caught and ignored, so the game gets
			// no onGameCall for that attempt.
			try {
				mBillingPlugin.launchPurchaseFlow(strPayCode[m_iOPerate],
						new BillingCallback() {
							@Override
							public void onBilling(boolean arg0, String string) {
								mIsRequest = false;
								if (arg0) {
									onGameCall(1, 1, 0);
									HashMap<String, String> map = new HashMap<String, String>();
									map.put("Pay2", "1");
									MobclickAgent.onEventValue(mainAct,
											"PayCount", map, 0);
									HashMap<String, String> map1 = new HashMap<String, String>();
									map1.put("PaySuccess", "2");
									MobclickAgent.onEventValue(mainAct,
											"PayTotal", map1, 3);
								} else {
									onGameCall(1, 0, 0);
									HashMap<String, String> map = new HashMap<String, String>();
									map.put("Pay2", "0");
									MobclickAgent.onEventValue(mainAct,
											"PayCount", map, 0);
								}
							}
						});
			} catch (Exception exid) {
			}
		}
			break;
		case 37: // purchase iap_tips_03
		{
			// Same flow as event 36, for the third product id with Pay3 keys and a PayTotal value
			// of 7.
			m_iOPerate = 2;
			try {
				mBillingPlugin.launchPurchaseFlow(strPayCode[m_iOPerate],
						new BillingCallback() {
							@Override
							public void onBilling(boolean arg0, String string) {
								mIsRequest = false;
								if (arg0) {
									onGameCall(1, 1, 0);
									HashMap<String, String> map = new HashMap<String, String>();
									map.put("Pay3", "1");
									MobclickAgent.onEventValue(mainAct,
											"PayCount", map, 0);
									HashMap<String, String> map1 = new HashMap<String, String>();
									map1.put("PaySuccess", "3");
									MobclickAgent.onEventValue(mainAct,
											"PayTotal", map1, 7);
								} else {
									onGameCall(1, 0, 0);
									HashMap<String, String> map = new HashMap<String, String>();
									map.put("Pay3", "0");
									MobclickAgent.onEventValue(mainAct,
											"PayCount", map, 0);
								}
							}
						});
			} catch (Exception exid) {
			}
		}
			break;

		case 38: // purchase iap_tips_04
		{
			// Same flow as event 36, for the fourth product id with Pay4 keys and a PayTotal value
			// of 10.
			m_iOPerate = 3;
			try {
				mBillingPlugin.launchPurchaseFlow(strPayCode[m_iOPerate],
						new BillingCallback() {
							@Override
							public void onBilling(boolean arg0, String string) {
								mIsRequest = false;
								if (arg0) {
									onGameCall(1, 1, 0);
									HashMap<String, String> map = new HashMap<String, String>();
									map.put("Pay4", "1");
									MobclickAgent.onEventValue(mainAct,
											"PayCount", map, 0);
									HashMap<String, String> map1 = new HashMap<String, String>();
									map1.put("PaySuccess", "4");
									MobclickAgent.onEventValue(mainAct,
											"PayTotal", map1, 10);
								} else {
									onGameCall(1, 0, 0);
									HashMap<String, String> map = new HashMap<String, String>();
									map.put("Pay4", "0");
									MobclickAgent.onEventValue(mainAct,
											"PayCount", map, 0);
								}
							}
						});
			} catch (Exception exid) {
			}
		}
			break;
		case 39: {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("Exit", ("" + val));
			MobclickAgent.onEventValue(mainAct, "PayCount", map, 0);
		}
			break;
		case 40: {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("MenuEntry", ("" + val));
			MobclickAgent.onEventValue(mainAct, "PayCount", map, 0);

		}
			break;
		default:
			break;
		}

	}

	protected void showTipDialog() {

	}

	/**
	 * onStart and onStop go only to the social plugin, while onDestroy goes only to the billing
	 * plugin.
	 */
	protected void onStart() {
		mPlugin.onStart();
	}

	protected void onStop() {
		mPlugin.onStop();
	}

	protected void onDestroy() {
		mBillingPlugin.onDestroy();
	}

	/**
	 * Every activity result is passed to billing first and then to the social plugin, whatever its
	 * request code.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		mBillingPlugin.onActivityResult(requestCode, resultCode, data);
		mPlugin.onActivityResult(requestCode, resultCode, data);

	}

	// ///////////////////////////////////////////////////////////////
	// call cocos2d
	// ///////////////////////////////////////////////////////////////

	public static native void onGameCall(int eid, int retType, int ionNumber);

	/**
	 * Case 16 calls this once for each cached leaderboard player.
	 */
	public static native void onGameCallLeaderBoard(String Name, String IconUrl,
			String score, String id, int playFlag);

	/**
	 * Runs from the constructor after mainAct is set, because the billing plugin needs the
	 * activity and its LICENSE_KEY string. Setup comes first, and only a successful setup starts
	 * an asynchronous query for all four strPayCode ids. A failed setup or a failed query leaves
	 * mProdects null.
	 */
	public void InitBillData() {
		mProdects = null;
		mIsRequest = true;
		mIsInit = false;
		Log.e("GameIAPHelper", "GameIAPHelper init ");
		mBillingPlugin = new BillingPlugin(mainAct,
				mainAct.getString(R.string.LICENSE_KEY), new BillingCallback() {
					@Override
					public void onBilling(boolean ret, String retMessage) {
						mIsRequest = false;
						mIsInit = ret;
						Log.e("GameIAPHelper", "BillingPluginInit: ret:" + ret);
						if (ret) {
							mIsRequest = true;
							try {
								mBillingPlugin.queryAllItemsAsync(strPayCode,
										new QueryCallback() {

											public void onQueryFinished(
													boolean arg0, Map products) {
												mIsRequest = false;
												if (arg0) {
													Log.e("GameIAPHelper",
															"onQueryFinished in init : arg0:"
																	+ arg0
																	+ " products sizi:"
																	+ products
																			.size());
													mProdects = products;
													Log.e("size = ", ""
															+ products.size());
												}
											}
										});
							} catch (Exception exid) {
								// An exception from starting the query is only logged, and
								// mProdects keeps its earlier value.
								Log.e("GameIAPHelper",
										"queryAllItemsAsync error:"
												+ exid.toString());
							}
						}
					}
				});

	}

}
