/*
 * Handles the reply to a message query. It parses the reply into a MessageListResponse and
 * replaces the activity's adapter with a new MessageAdapter over the parsed messages. It then
 * installs a click listener bound to that same response. Errors dismiss the dialog and show the
 * server message.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.adapter.MessageAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.MessageListResponse;
import com.belvivex.funball.util.DialogUtils;

class MessageLoadCallback extends ApiResponseHandler {

	final MessageLoadTask task;
	
	MessageLoadCallback(MessageLoadTask task) {
		this.task = task;
	}
	
	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
		
		MessageListResponse messageResp = new MessageListResponse();
		messageResp.parseMessages(response);
		
		task.activity.adapter = new MessageAdapter(task.activity.activityContext, messageResp.messages);
		task.activity.listView.setAdapter(task.activity.adapter);
		
		task.activity.listView.setOnItemClickListener(new MessageItemClickListener(this, messageResp));
	}
	
	@Override
	public void onError(String errorCode, String errorMsg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, errorMsg);
	}

}
