/*
 * Reply handler for chat sends from ChatActivity. A failure dismisses the progress dialog and
 * toasts the server message, while a success changes nothing on screen.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class SendChatMessageCallback extends ApiResponseHandler {
	final SendChatMessageTask task;

	SendChatMessageCallback(SendChatMessageTask sendChatMessageTask) {
		this.task = sendChatMessageTask;
	}

	@Override
	public void onError(String error, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
	}

	@Override
	public void onResult(String response) {

	}
}
