/*
 * Handles the join-team reply. Success only shows a request-sent toast and changes nothing on
 * screen, and failure shows the server message. Both paths dismiss the progress dialog that
 * ConfirmActionRunnable opened.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class JoinTeamCallback extends ApiResponseHandler {

	final JoinTeamRunnable joinTask;
	
	JoinTeamCallback(JoinTeamRunnable joinTask) {
		this.joinTask = joinTask;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToast(joinTask.activity.activityContext, R.string.send_join_request_ok);
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(joinTask.activity.activityContext, errorMessage);
	}

}
