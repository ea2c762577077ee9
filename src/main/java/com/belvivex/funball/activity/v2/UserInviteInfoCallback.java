/*
 * Parses the fetched user details into a new UserInfo stored as the screen's invitee, then shows
 * it. It calls loadUserMatch only after invitee is set. On error it closes the progress dialog and
 * toasts the message.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

class UserInviteInfoCallback extends ApiResponseHandler {

	final UserInviteInfoLoader task;

	UserInviteInfoCallback(UserInviteInfoLoader task) {
		this.task = task;
	}

	@Override
	public void onResult(String responseText) {
		this.task.activity.invitee = new UserInfo();
		this.task.activity.invitee.parse(responseText);
		this.task.activity.showUserInfo();

		this.task.activity.loadUserMatch();
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(this.task.activity.activityContext, errorMessage);
	}
}
