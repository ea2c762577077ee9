/*
 * Reports the result of the forgot-password request started from the login screen. Success shows a
 * fixed SMS-sent toast and ignores the response body, and failure shows the server's message. Both
 * paths close the progress dialog that PhoneLoginTask opened.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class LoginCheckCallback extends ApiResponseHandler {
	final LoginCheckTask owner;

    LoginCheckCallback(LoginCheckTask owner) {
		this.owner = owner;
	}

	@Override
    // 手机登陆  找回密码
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToast(owner.owner.activityContext, R.string.password_reset_sms_sent);
	}

	@Override
	public void onError(String errCode, String errMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.owner.activityContext, errMessage);
	}
}
