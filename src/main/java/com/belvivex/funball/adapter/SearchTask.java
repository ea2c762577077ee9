/*
 * Runnable that sends removeSponsor with the adapter's uuid and one banner picture path, and has
 * the reply handled by SearchCallback.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.api.GatewayApi;

class SearchTask implements Runnable {

	final SearchResultAdapter adapter;
	private final String bgSmallPic;

	SearchTask(SearchResultAdapter adapter, String bgSmallPic) {
		this.adapter = adapter;
		this.bgSmallPic = bgSmallPic;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().removeSponsor(adapter.uuid,
				bgSmallPic, new SearchCallback(this), this);
	}

}
