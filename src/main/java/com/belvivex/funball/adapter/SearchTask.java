package com.belvivex.funball.adapter;

import com.belvivex.funball.api.GatewayApi;

class SearchTask implements Runnable {

	final SearchResultAdapter adapter;
	private final String picUrl;

	SearchTask(SearchResultAdapter adapter, String picUrl) {
		this.adapter = adapter;
		this.picUrl = picUrl;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().removeSponsor(adapter.keyword,
				picUrl, new SearchCallback(this), this);
	}

}
