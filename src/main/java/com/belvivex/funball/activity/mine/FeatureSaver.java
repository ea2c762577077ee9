/*
 * Runnable that sends the tag selection string for the user of EditFeatureActivity, with
 * FeatureSaveCallback handling the reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class FeatureSaver implements Runnable {

	final EditFeatureActivity activity;
	
	private final String value;
	
	FeatureSaver(EditFeatureActivity activity, String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserPresentationSave(activity.userInfo.userNbr, value, 
				new FeatureSaveCallback(this), this);
	}
	
}
