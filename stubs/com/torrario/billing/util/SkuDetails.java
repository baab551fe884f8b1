/*
 * Stand-in for the maker's billing wrapper (an app store's billing service, not rebuilt here): a
 * product that the store knows.
 */
package com.torrario.billing.util;

public class SkuDetails {

	public final String id;

	public SkuDetails(String id) {
		this.id = id;
	}
}
