/*
 * Handles the reply to a nickname change. On success it closes the progress dialog and writes the
 * new nickname into the session state; on error it closes the dialog and toasts the message.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DialogUtils;

class MainMapCityCallback extends ApiResponseHandler {
    final MainMapCityRunnable task;
    private final String nickName;

    MainMapCityCallback(MainMapCityRunnable task, String nickName) {
        this.task = task;
        this.nickName = nickName;
    }

    @Override
    public void onResult(String response) {
        DialogUtils.dismissProgressDialog();
        UserSession.getInstance().loadState().nickName = nickName;
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
    }
}
