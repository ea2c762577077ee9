/*
 * Shows the user-detail screen's messages in a new ChatMessageAdapter, after removing the entries
 * whose title equals the literal below. If any messages remain while the action view is visible,
 * the action view is swapped for the chat view. An error changes nothing.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.belvivex.funball.adapter.ChatMessageAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.MessageListResult;

class LoadUserActivitiesCallback extends ApiResponseHandler {
	final LoadUserActivitiesTask task;

	LoadUserActivitiesCallback(LoadUserActivitiesTask loadActivitiesTask) {
		this.task = loadActivitiesTask;
	}

	@Override
	public void onError(String error, String msg) {

	}

	@Override
	public void onResult(String response) {
		MessageListResult result = new MessageListResult();
		result.parse(response);
		// drop messages sent by the system
		for (int i = result.messages.size() - 1; i >= 0; i--) {
            if (result.messages.get(i).title.equals("系统")) {
                result.messages.remove(i);
            }
        }
        task.activity.adapter = new ChatMessageAdapter(task.activity.activityContext, result.messages);
        task.activity.listView.setAdapter(task.activity.adapter);
        if (result.messages.size() > 0) {
            if (task.activity.actionView.getVisibility() == View.VISIBLE) {
                task.activity.actionView.setVisibility(View.GONE);
                task.activity.chatView.setVisibility(View.VISIBLE);
            }
        }
	}
}
