/*
 * Stand-in for the maker's billing wrapper (an app store's billing service, not rebuilt here): the
 * answer to a setup or a purchase.
 */
package com.torrario.billing;

public interface BillingCallback {
	void onBilling(boolean success, String message);
}
