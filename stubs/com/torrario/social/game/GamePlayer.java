/*
 * Stand-in for the maker's wrapper of a sign-in and leaderboard service (not rebuilt here): a
 * player, with their score where they stand on a leaderboard.
 */
package com.torrario.social.game;

public class GamePlayer {

	public String id;
	public String iconUri;
	public String score;
	private final String mNickName;

	public GamePlayer(String id, String nickName) {
		this.id = id;
		mNickName = nickName;
	}

	public String getNickName() {
		return mNickName;
	}
}
