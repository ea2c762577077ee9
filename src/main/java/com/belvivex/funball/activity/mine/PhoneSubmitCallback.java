/*
 * Handles a successful third-party registration: it shows the bind-success toast, loads the login
 * JSON into userInfo, saves it through UserPrefs and finishes the activity.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.util.DialogUtils;

class PhoneSubmitCallback extends ApiResponseHandler {

	final PhoneSubmitter owner;
	
	PhoneSubmitCallback(PhoneSubmitter owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToast(owner.activity.activityContext, R.string.phone_bind_success);
		owner.activity.userInfo.setLogin(json);
		UserPrefs.saveLogin(json);
		owner.activity.finish();
	}

	@Override
	public void onError(String code, String msg) {
		// On error only the progress dialog is dismissed, so no message is shown and the screen
		// stays open.
		DialogUtils.dismissProgressDialog();
	}

}
