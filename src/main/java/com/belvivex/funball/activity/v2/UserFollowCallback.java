/*
 * Handler for UserFollowTask's request that ignores both the result and any error, so the call
 * gives no feedback.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;

class UserFollowCallback extends ApiResponseHandler {

    final UserFollowTask task;

    UserFollowCallback(UserFollowTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {

    }

    @Override
    public void onError(String code, String message) {

    }
}
