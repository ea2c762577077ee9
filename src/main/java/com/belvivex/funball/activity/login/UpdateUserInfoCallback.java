/*
 * Handler for the location update that does not react to either outcome, so a failure leaves no
 * trace in the UI.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.ApiResponseHandler;

class UpdateUserInfoCallback extends ApiResponseHandler {

    final UpdateUserInfoTask owner;

    UpdateUserInfoCallback(UpdateUserInfoTask task) {
        super();
        owner = task;
    }

    @Override
    public void onResult(String response) {
        // Do nothing.
    }

    @Override
    public void onError(String resultCode, String resultMessage) {
        // Ignored error message for update user.
    }

}
