/*
 * Receives the reply to the sports-type choice made by InviteAppointRunnable. On success the
 * parsed uuid goes onto the invite screen before setActivitySportsType is called, because
 * InviteCreateRunnable and ActivityCreateRunnable both send activity.uuid. On error the progress
 * dialog closes and the message is toasted.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserSports;
import com.belvivex.funball.util.DialogUtils;

class InviteAppointCallback extends ApiResponseHandler {
    final InviteAppointRunnable task;

    InviteAppointCallback(InviteAppointRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        UserSports result = new UserSports();
        result.parse(response);
        task.activity.uuid = result.uuid;
        task.activity.setActivitySportsType();
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
    }
}
