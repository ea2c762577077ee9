/*
 * Handles the follow reply without fetching again. On success, the fan count shown on screen and
 * the current user's follow count each rise by one locally; errors show the server message as a
 * toast.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class FollowTeamCallback extends ApiResponseHandler {

	final FollowTeamRunnable followTask;
	
	FollowTeamCallback(FollowTeamRunnable followTask) {
		this.followTask = followTask;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		// The on-screen count builds on the value that FetchFansCountCallback stored.
		followTask.activity.fansCount++;
		followTask.activity.hintText.setText(followTask.activity.fansCount + "");
		followTask.activity.currentUser.followCount++;
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(followTask.activity.activityContext, errorMessage);
	}

}
