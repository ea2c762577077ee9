package com.belvivex.funball.adapter;

import com.belvivex.funball.api.GatewayApi;

class RemoveShopTask implements Runnable {

	final FanListAdapter adapter;
	private final String shopId;
	private final int position;

	RemoveShopTask(FanListAdapter adapter, String shopId, int position) {
		this.adapter = adapter;
		this.shopId = shopId;
		this.position = position;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().deleteFans(shopId, adapter.userInfo.userId,
				new RemoveShopCallback(this, position), this);
	}

}
