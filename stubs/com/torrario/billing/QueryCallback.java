/*
 * Stand-in for the maker's billing wrapper (an app store's billing service, not rebuilt here): the
 * answer to a product query, the products by id.
 */
package com.torrario.billing;

import java.util.Map;

public interface QueryCallback {
	void onQueryFinished(boolean success, Map products);
}
