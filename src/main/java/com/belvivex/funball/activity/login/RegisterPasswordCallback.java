/*
 * Completes registration once the equipment-number update succeeds. It closes the progress dialog,
 * opens the profile-completion screen and finishes the password screen. On failure it shows the
 * server's message and stays on the screen.
 */
package com.belvivex.funball.activity.login;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class RegisterPasswordCallback extends ApiResponseHandler {

	final RegisterPasswordTask owner;

    RegisterPasswordCallback(RegisterPasswordTask owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();

        owner.owner.startActivity(new Intent(owner.owner.activityContext, PerfectInfoActivity.class));
		owner.owner.finish();
	}

	@Override
	public void onError(String errCode, String errMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.owner.activityContext, errMessage);
	}
}
