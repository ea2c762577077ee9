/*
 * Handles the authCheck reply. Only when hasPhoneNo is "1" does it show progress and start
 * loadSports. An error shows the message and finishes the activity.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.IntegralMatchResult;
import com.belvivex.funball.util.DialogUtils;

class SubmitSportCallback extends ApiResponseHandler {
	final SubmitSportTask task;

	SubmitSportCallback(SubmitSportTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String response) {
		IntegralMatchResult ims = new IntegralMatchResult();
		ims.parse(response);
		if (ims.hasPhoneNo.equals("1")) {
			DialogUtils.showProgressDialog(task.activity.activityContext);
			task.activity.loadSports();
		}
	}

	@Override
	public void onError(String code, String message) {
		DialogUtils.showToastText(task.activity.activityContext, message);
		task.activity.finish();
	}
}
