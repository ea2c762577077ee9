/*
 * Handles the reply to the close-enrollment request. The progress dialog is closed first, then a
 * toast shows either the close-enroll success hint or the server's errInfo text.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class AppointLeagueSetCallback extends ApiResponseHandler {
	final AppointLeagueSetTask task;

	AppointLeagueSetCallback(AppointLeagueSetTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToast(task.activity.activityContext, R.string.hint_close_enroll_success);
	}

	@Override
	public void onError(String errCode, String errInfo) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, errInfo);
	}

}
