/*
 * On success, copies newNick into userInfo, sets result code 10 and finishes EditNickActivity. On
 * error, shows the server's message and leaves the screen open.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class NickUpdateCallback extends ApiResponseHandler {

	final NickUpdater owner;
	
	NickUpdateCallback(NickUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		DialogUtils.dismissProgressDialog();
		owner.activity.userInfo.nickName = owner.activity.newNick;
		owner.activity.setResult(10);
		owner.activity.finish();
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, msg);
	}

}
