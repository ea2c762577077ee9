package com.belvivex.funball.adapter;

import com.belvivex.funball.api.GatewayApi;

class RemoveShopTask implements Runnable {

	final TrackAdapter adapter;
	private final String shopId;
	private final int position;

	RemoveShopTask(TrackAdapter adapter, String shopId, int position) {
		this.adapter = adapter;
		this.shopId = shopId;
		this.position = position;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().deleteFans(shopId, adapter.userInfo.userNbr,
				new RemoveShopCallback(this, position), this);
	}

}
