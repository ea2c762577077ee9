/*
 * Builds the invite screen's chat list from the fetched messages and replaces the adapter on every
 * successful load. Errors are ignored, so the previously shown list stays.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.adapter.ChatMessageAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.MessageListResult;
import com.belvivex.funball.model.Message2;

class InviteListCallback extends ApiResponseHandler {
    final InviteListRunnable task;

    InviteListCallback(InviteListRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        MessageListResult list = new MessageListResult();
        list.parse(response);
        // Drop system messages that are addressed to someone else
        for (int i = list.messages.size() - 1; i >= 0; i--) {
            Message2 message = list.messages.get(i);
            // The title is matched exactly against the system title, and message.title has to be
            // non-null for equals to run.
            if (message.title.equals("系统")) {
                if (!task.activity.currentUser.userNbr.equals(message.receiverNbr)) {
                    // Walking from the end means remove(i) only shifts items already checked; in
                    // [A, B, C], removing C at index 2 leaves A and B at their indexes for the
                    // next steps.
                    list.messages.remove(i);
                }
            }
        }
        task.activity.adapter = new ChatMessageAdapter(task.activity.activityContext, list.messages);
        task.activity.listView.setAdapter(task.activity.adapter);
    }

    @Override
    public void onError(String code, String message) {

    }
}
