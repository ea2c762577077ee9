/*
 * Runnable that sends deleteFans with one partner number and TrackAdapter's user number. It gives
 * RemoveShopCallback the row position to remove if the request succeeds.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.api.GatewayApi;

class RemoveShopTask implements Runnable {

	final TrackAdapter adapter;
	private final String parterNbr;
	private final int position;

	RemoveShopTask(TrackAdapter adapter, String parterNbr, int position) {
		this.adapter = adapter;
		this.parterNbr = parterNbr;
		this.position = position;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().deleteFans(parterNbr, adapter.userInfo.userNbr,
				new RemoveShopCallback(this, position), this);
	}

}
