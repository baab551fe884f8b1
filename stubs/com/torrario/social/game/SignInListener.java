/*
 * Stand-in for the maker's wrapper of a sign-in and leaderboard service (not rebuilt here): the
 * answer to a sign-in.
 */
package com.torrario.social.game;

public interface SignInListener {
	void onSignInSucceeded();

	void onSignInFailed();
}
