/*
 * Handles the registration reply. On success it closes the progress dialog and signs in with the
 * phone and password that were just registered. On failure it closes the dialog and toasts the
 * server message.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class RegisterCallback extends ApiResponseHandler {

    final RegisterTask owner;

    /**
     * Kept so the follow-up login uses exactly the credentials that were registered.
     */
    private final String phone;
    private final String password;

    RegisterCallback(RegisterTask task, String phone, String password) {
        super();
        owner = task;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResult(String response) {
        // The reply body is not read; any success goes straight to login.
        DialogUtils.dismissProgressDialog();
        owner.activity.login(phone, password);
    }

    @Override
    public void onError(String resultCode, String resultMessage) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.activity, resultMessage);
    }

}
