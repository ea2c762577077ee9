/*
 * After a chat message is sent, closes the progress dialog and reloads the message list so the new
 * message appears. On failure it closes the dialog and toasts the server message instead.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class InviteMessageCallback extends ApiResponseHandler {
    final InviteMessageRunnable task;

    InviteMessageCallback(InviteMessageRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        DialogUtils.dismissProgressDialog();
        task.activity.loadMessages();
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
    }
}
