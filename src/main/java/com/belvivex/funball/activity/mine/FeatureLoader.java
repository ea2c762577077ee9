/*
 * Runnable that asks the gateway for the current user's tag setup. FeatureLoadCallback then builds
 * the grids from the reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class FeatureLoader implements Runnable {

	final EditFeatureActivity activity;
	
	FeatureLoader(EditFeatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserPresentationInit(activity.userInfo.userNbr, 
				new FeatureLoadCallback(this), this);
	}
	
}
