/*
 * Handles the reply to the circle save request sent by CreateCircleRunnable. On success it hands
 * the activity's team detail back to the caller and closes the form. On failure it shows the
 * server message and leaves the form open.
 */
package com.belvivex.funball.activity.circle;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class CreateCircleCallback extends ApiResponseHandler {
	final CreateCircleRunnable createTask;

	CreateCircleCallback(CreateCircleRunnable createTask) {
		this.createTask = createTask;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		Intent intent = new Intent();
		intent.putExtra("BCircleTeamDetail", createTask.activity.teamDetail);
		// Result code 10 is the same value that EditCircleClickListener passes as its request code
		// when it opens this form.
		createTask.activity.setResult(10, intent);
		createTask.activity.finish();
	}

	@Override
	public void onError(String errorCode, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(createTask.activity.activityContext, msg);
	}
}
