/*
 * Requests the image list for one album number from GatewayApi, and hands the reply to
 * LoadPhotosCallback, which fills the photo grid of CircleDetailActivity.
 */
package com.belvivex.funball.activity.circle;

import com.belvivex.funball.api.GatewayApi;

class LoadPhotosRunnable implements Runnable {
	
	final CircleDetailActivity activity;
	private final String albumNbr;

	LoadPhotosRunnable(CircleDetailActivity activity, String albumNbr) {
		this.activity = activity;
		this.albumNbr = albumNbr;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().albumImageList(albumNbr, new LoadPhotosCallback(this), this);
	}
}
