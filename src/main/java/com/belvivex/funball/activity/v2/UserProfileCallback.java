/*
 * Handles the profile reply for SimpleUserInfoActivity. It dismisses the progress dialog, parses
 * the response into viewedUser and shows it. It then loads messages. Errors only produce a toast.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

class UserProfileCallback extends ApiResponseHandler {

    final LoadUserProfileTask task;

    UserProfileCallback(LoadUserProfileTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        DialogUtils.dismissProgressDialog();
        task.activity.viewedUser = new UserInfo();
        task.activity.viewedUser.parse(response);
        task.activity.showUserInfo();
        // Messages load only after the profile has been parsed and shown, and never on error.
        task.activity.loadMessages();
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
    }
}
