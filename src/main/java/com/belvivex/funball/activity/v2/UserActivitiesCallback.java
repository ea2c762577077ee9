/*
 * Loads the chat list for SimpleUserInfoActivity. It parses the messages, drops those whose title
 * equals a fixed string and replaces the adapter. When messages remain and the menu button is
 * showing, it swaps the button for the chat view. Errors are ignored.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.belvivex.funball.adapter.ChatMessageAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.MessageListResult;

class UserActivitiesCallback extends ApiResponseHandler {

    final LoadUserActivitiesTask2 task;

    UserActivitiesCallback(LoadUserActivitiesTask2 task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        MessageListResult list = new MessageListResult();
        list.parse(response);
        // Walks backwards so remove(i) never shifts entries still to be checked; a null title
        // would throw.
        for (int i = list.messages.size() - 1; i >= 0; i--) {
            if (list.messages.get(i).title.equals("系统")) {
                list.messages.remove(i);
            }
        }
        task.activity.adapter = new ChatMessageAdapter(task.activity.activityContext, list.messages);
        task.activity.listView.setAdapter(task.activity.adapter);

        // The swap happens once; if the menu button is already hidden, nothing changes.
        if (list.messages.size() > 0 && task.activity.menuButton.getVisibility() == View.VISIBLE) {
            task.activity.menuButton.setVisibility(View.GONE);
            task.activity.chatView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String code, String message) {

    }
}
