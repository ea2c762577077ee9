/*
 * Handles the reply to the cancel-activity request. In both outcomes the progress dialog is closed
 * first, then a toast shows either the cancel-success hint or the server's error text.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class AppointLeagueCancelCallback extends ApiResponseHandler {
	final AppointLeagueCancelTask task;

	AppointLeagueCancelCallback(AppointLeagueCancelTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
		
		DialogUtils.showToast(task.activity.activityContext, R.string.hint_cancel_activity_success);
	}

	@Override
	public void onError(String errCode, String errInfo) {
		DialogUtils.dismissProgressDialog();
		// errInfo is shown as received; errCode is not used.
		DialogUtils.showToastText(task.activity.activityContext, errInfo);
	}

}
