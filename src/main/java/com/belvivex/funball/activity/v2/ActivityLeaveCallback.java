/*
 * Handles the cancel reply. On success it toasts, shows the join button in the disabled style with
 * the cancelled status, and hides the quit row. A failure only closes the progress dialog and
 * toasts the server's error text.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class ActivityLeaveCallback extends ApiResponseHandler {

	final ActivityLeaveTask task;

	ActivityLeaveCallback(ActivityLeaveTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String responseText) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToast(this.task.activity.activityContext, R.string.msg_cancel_success);
		this.task.activity.joinButton.setBackgroundResource(R.drawable.bg_button5);
		this.task.activity.joinButton.setClickable(false);
		this.task.activity.joinButton.setVisibility(View.VISIBLE);
		this.task.activity.statusText.setText(R.string.status_activity_cancelled);
		// The quit row is looked up by id here rather than through a field on the activity.
		this.task.activity.findViewById(R.id.row_btn_quit).setVisibility(View.GONE);
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(this.task.activity.activityContext, errorMessage);
	}
}
