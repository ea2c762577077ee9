/*
 * Handles the reply to a message sent from the invite screen. It closes the progress dialog, then
 * either reloads that screen's messages or toasts the server's error text.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class InviteMessageSendCallback extends ApiResponseHandler {

	final InviteMessageSendTask task;

	InviteMessageSendCallback(InviteMessageSendTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String responseText) {
		DialogUtils.dismissProgressDialog();
		this.task.activity.loadMessages();
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(this.task.activity.activityContext, errorMessage);
	}
}
