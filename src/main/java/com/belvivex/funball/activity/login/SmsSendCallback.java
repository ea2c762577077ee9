/*
 * When the verification SMS request succeeds, opens the password screen with the phone under the
 * "mobile" extra, which that screen reads, and finishes the phone screen. On failure the user
 * stays on it and sees the server's message.
 */
package com.belvivex.funball.activity.login;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class SmsSendCallback extends ApiResponseHandler {
	final SmsSendTask owner;
	private final String phone;

    SmsSendCallback(SmsSendTask owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();

        Intent intent = new Intent(owner.owner.activityContext, RegistInputPasswordActivity.class);
		intent.putExtra("mobile", phone);
        owner.owner.startActivity(intent);
		owner.owner.finish();
	}

	@Override
	public void onError(String errCode, String errMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.owner.activityContext, errMessage);
	}
}
