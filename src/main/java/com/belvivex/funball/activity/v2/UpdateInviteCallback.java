/*
 * Handles the reply to declining an invite on InviteInfoActivity. A failure dismisses the progress
 * dialog and toasts the message. A success shows the refuse-success toast and sets matchInfo.state
 * to InviteStatus.APPLIED. It then swaps the join and quit buttons for the action layout, sets the
 * refused status text and finishes the activity.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.constant.InviteStatus;
import com.belvivex.funball.util.DialogUtils;

class UpdateInviteCallback extends ApiResponseHandler {
	final UpdateInviteTask task;

	UpdateInviteCallback(UpdateInviteTask task) {
		this.task = task;
	}

	@Override
	public void onError(String error, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
        DialogUtils.showToast(task.activity.activityContext, R.string.msg_refuse_success);
        task.activity.matchInfo.state = InviteStatus.APPLIED;
        task.activity.joinButtonView.setVisibility(View.GONE);
        task.activity.quitButtonView.setVisibility(View.GONE);
        task.activity.actionLayout.setVisibility(View.VISIBLE);
		task.activity.statusView.setText(R.string.status_refused);
        task.activity.finish();
	}
}
