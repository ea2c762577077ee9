/*
 * Handles the server reply to the message list request. On success it parses the content, stores
 * the messages on the owning activity and builds a new swipe list adapter over them; on error it
 * shows the server's message as a toast. Both paths first dismiss the progress dialog.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.adapter.MessageListAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.MessageListResponse;
import com.belvivex.funball.util.DialogUtils;

class FetchMessagesCallback extends ApiResponseHandler {

    final FetchMessagesTask task;

    FetchMessagesCallback(FetchMessagesTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String content) {
        DialogUtils.dismissProgressDialog();

        MessageListResponse response = new MessageListResponse();
        response.parseMessages(content);
        // The activity's list is replaced, not merged, so the item click listener indexes the
        // newly fetched messages.
        task.activity.messages = response.messages;

        // Setting the object to adapter
        task.activity.adapter = new MessageListAdapter(task.activity, task.activity.messages,
                task.activity.swipeListView.getRightViewWidth());
        task.activity.swipeListView.setAdapter(task.activity.adapter);
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        DialogUtils.dismissProgressDialog();

        DialogUtils.showToastText(task.activity.activityContext, errorMsg);
    }
}
