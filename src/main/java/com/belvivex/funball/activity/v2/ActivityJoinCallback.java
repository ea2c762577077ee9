/*
 * Handles the enrollment reply. On success it toasts, adds an Enrollment carrying only the current
 * user's head picture to the participant list, and rebinds the screen. It then shows the join
 * button disabled, with the joined status. Errors close the progress dialog and toast the server
 * text.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DialogUtils;

class ActivityJoinCallback extends ApiResponseHandler {

	final ActivityJoinTask task;

	ActivityJoinCallback(ActivityJoinTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String responseText) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToast(this.task.activity.activityContext, R.string.msg_join_success);

		// The locally built entry lets bindData show the new member without fetching the activity
		// details again.
		final Enrollment enrollment = new Enrollment();
		enrollment.summaryVO.pic = this.task.activity.currentUser.headPic;
		this.task.activity.activityInfo.parters.add(enrollment);
		this.task.activity.bindData();
		this.task.activity.joinButton.setBackgroundResource(R.drawable.bg_button5);
		this.task.activity.joinButton.setClickable(false);
		this.task.activity.joinButton.setVisibility(View.VISIBLE);
		this.task.activity.statusText.setText(R.string.status_joined);
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(this.task.activity.activityContext, errorMessage);
	}
}
