/*
 * On success, copies newSign into userInfo, sets result code 12 and finishes EditSignActivity. On
 * error, shows the server's message and keeps the screen open.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class SignUpdateCallback extends ApiResponseHandler {

	final SignUpdater owner;
	
	SignUpdateCallback(SignUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		DialogUtils.dismissProgressDialog();
		owner.activity.userInfo.sign = owner.activity.newSign;
		owner.activity.setResult(12);
		owner.activity.finish();
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, msg);
	}

}
