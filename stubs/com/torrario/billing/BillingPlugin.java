/*
 * Stand-in for the maker's billing wrapper around an app store's billing service, which is not
 * rebuilt here. Setup and the product query succeed; a purchase is never paid. Each answer comes
 * later on the main thread, as the store's would.
 */
package com.torrario.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.torrario.billing.util.SkuDetails;

import java.util.HashMap;
import java.util.Map;

public class BillingPlugin {

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public BillingPlugin(Activity act, String licenseKey, final BillingCallback callback) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				callback.onBilling(true, "setup done");
			}
		});
	}

	public void queryAllItemsAsync(final String[] ids, final QueryCallback callback) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Map<String, SkuDetails> products = new HashMap<String, SkuDetails>();
				for (String id : ids)
					products.put(id, new SkuDetails(id));
				callback.onQueryFinished(true, products);
			}
		});
	}

	public void launchPurchaseFlow(final String id, final BillingCallback callback) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				callback.onBilling(false, id + " not paid");
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onDestroy() {
	}
}
