/*
 * Stand-in for the C++ game side that receives PlayHelper's two native calls: a Robolectric shadow
 * of com.PlayHelper (applied by src/test/resources/robolectric.properties). It logs each call and
 * keeps it, in order, in calls.
 */
package org.cocos2dx.lib;

import android.util.Log;

import com.PlayHelper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PlayHelper.class)
public class ShadowPlayHelper {

	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void onGameCall(int eid, int retType, int ionNumber) {
		receive("onGameCall " + eid + " " + retType + " " + ionNumber);
	}

	@Implementation
	protected static void onGameCallLeaderBoard(String name, String iconUrl, String score,
			String id, int playFlag) {
		receive("onGameCallLeaderBoard " + name + " " + iconUrl + " " + score + " " + id + " "
				+ playFlag);
	}

	private static void receive(String call) {
		Log.i("Cocos2dx", call);
		calls.add(call);
	}
}
