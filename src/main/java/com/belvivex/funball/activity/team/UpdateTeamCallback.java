/*
 * Handles the modify-team reply. On success, the locally edited team detail goes back to the
 * caller with result code 10 and the edit screen closes; on error, the screen stays open and shows
 * the message.
 */
package com.belvivex.funball.activity.team;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class UpdateTeamCallback extends ApiResponseHandler {

	final UpdateTeamRunnable updateTask;
	
	UpdateTeamCallback(UpdateTeamRunnable updateTask) {
		this.updateTask = updateTask;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		
		Intent intent = new Intent();
		// The detail sent back already holds the edits that UpdateTeamRunnable copied in, so the
		// caller can redraw without a new fetch.
		intent.putExtra("BCircleTeamDetail", updateTask.activity.teamDetail);
		updateTask.activity.setResult(10, intent);
		updateTask.activity.finish();
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(updateTask.activity.activityContext, errorMessage);
	}

}
