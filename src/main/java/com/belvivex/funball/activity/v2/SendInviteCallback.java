/*
 * Handles the enrollment reply for InviteInfoActivity. A failure dismisses the progress dialog and
 * toasts the message. A success shows the join-success toast, hides the join and quit buttons,
 * shows the action layout, sets the status text to joined and reloads messages.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class SendInviteCallback extends ApiResponseHandler {
	final SendInviteTask task;

	SendInviteCallback(SendInviteTask sendInviteTask) {
		this.task = sendInviteTask;
	}

	@Override
	public void onError(String error, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
        DialogUtils.showToast(task.activity.activityContext, R.string.msg_join_success);
        task.activity.joinButtonView.setVisibility(View.GONE);
        task.activity.quitButtonView.setVisibility(View.GONE);
        task.activity.actionLayout.setVisibility(View.VISIBLE);
        task.activity.statusView.setText(R.string.status_joined);
        task.activity.loadMessages();
	}
}
