/*
 * Runs after the tag selection is saved: on success it sets result code 15 and finishes
 * EditFeatureActivity. On error it shows the message and keeps the screen open.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class FeatureSaveCallback extends ApiResponseHandler {

	final FeatureSaver owner;
	
	FeatureSaveCallback(FeatureSaver owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		// The result code is set before finish() so that it reaches the caller.
		owner.activity.setResult(15);
		DialogUtils.dismissProgressDialog();
		owner.activity.finish();
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, msg);
	}

}
