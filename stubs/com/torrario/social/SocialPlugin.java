/*
 * Stand-in for the maker's wrapper of a sign-in and leaderboard service, which is not rebuilt
 * here. It is always there, signs in one local player and keeps each leaderboard's best scores in
 * memory.
 */
package com.torrario.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.torrario.social.game.GamePlayer;
import com.torrario.social.game.SignInListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SocialPlugin {

	private final Activity mActivity;
	private final SignInListener mListener;
	private final Map<String, List<GamePlayer>> mLeaderboards = new LinkedHashMap<String, List<GamePlayer>>();
	private GamePlayer mPlayer;

	public SocialPlugin(Activity act, int clients, SignInListener listener, boolean debug) {
		mActivity = act;
		mListener = listener;
	}

	public boolean isAvailable() {
		return true;
	}

	public boolean isSinedIn() {
		return mPlayer != null;
	}

	public void signIn() {
		mPlayer = new GamePlayer("local", "Player");
		mListener.onSignInSucceeded();
	}

	public void signOut() {
		mPlayer = null;
	}

	public GamePlayer getCurrentPlayer() {
		return mPlayer;
	}

	/** A leaderboard's players with their best scores there: a live list, kept up to date. */
	public List<GamePlayer> getLeaderboardPlayers(String leaderboardId) {
		List<GamePlayer> players = mLeaderboards.get(leaderboardId);
		if (players == null) {
			players = new ArrayList<GamePlayer>();
			mLeaderboards.put(leaderboardId, players);
		}
		return players;
	}

	public void submitScore(String leaderboardId, int score) {
		List<GamePlayer> players = getLeaderboardPlayers(leaderboardId);
		for (GamePlayer player : players) {
			if (player.id.equals(mPlayer.id)) {
				if (Integer.parseInt(player.score) < score)
					player.score = "" + score;
				return;
			}
		}
		GamePlayer player = new GamePlayer(mPlayer.id, mPlayer.getNickName());
		player.score = "" + score;
		players.add(player);
	}

	public void showAllLeaderboards() {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, List<GamePlayer>> board : mLeaderboards.entrySet())
			for (GamePlayer player : board.getValue())
				text.append(board.getKey()).append(": ").append(player.getNickName())
						.append(' ').append(player.score).append('\n');
		new AlertDialog.Builder(mActivity).setTitle("Leaderboards").setMessage(text).show();
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
