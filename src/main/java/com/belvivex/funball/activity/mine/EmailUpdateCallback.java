/*
 * On success, copies the activity's newEmail into userInfo, sets result code 13 and closes the
 * activity. On error, dismisses the progress dialog and shows the server's message, and the screen
 * stays open for another try.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class EmailUpdateCallback extends ApiResponseHandler {

	final EmailUpdater owner;
	
	EmailUpdateCallback(EmailUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		DialogUtils.dismissProgressDialog();
		owner.activity.userInfo.email = owner.activity.newEmail;
		owner.activity.setResult(13);
		owner.activity.finish();
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, msg);
	}

}
