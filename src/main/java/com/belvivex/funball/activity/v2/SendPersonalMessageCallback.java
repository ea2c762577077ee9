/*
 * Handles the reply to a message sent from DetailUserInfoActivity. Both outcomes dismiss the
 * progress dialog. An error toasts the server message, while a success reloads the message list.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class SendPersonalMessageCallback extends ApiResponseHandler {
	final SendPersonalMessageTask task;

	SendPersonalMessageCallback(SendPersonalMessageTask sendPersonalMessageTask) {
		this.task = sendPersonalMessageTask;
	}

	@Override
	public void onError(String error, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
        task.activity.loadMessages();
	}
}
