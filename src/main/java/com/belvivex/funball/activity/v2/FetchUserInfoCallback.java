/*
 * Handles the user-detail query reply for the detail screen. Both paths dismiss the progress
 * dialog. An error shows the server message as a toast. A success parses the reply into a new
 * UserInfo stored as viewedUser, then reloads messages and fills the profile views.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

class FetchUserInfoCallback extends ApiResponseHandler {
	final FetchUserInfoTask task;

	FetchUserInfoCallback(FetchUserInfoTask fetchUserInfoTask) {
		this.task = fetchUserInfoTask;
	}

	@Override
	public void onError(String error, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
        task.activity.viewedUser = new UserInfo();
        task.activity.viewedUser.parse(response);
        task.activity.loadMessages();
        task.activity.fillUserInfo();
	}
}
