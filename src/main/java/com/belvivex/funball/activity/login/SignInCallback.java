/*
 * Ends the login screen once the equipment number update succeeds, closing the DialogUtils
 * progress dialog and the activity's own dialog if it exists. On failure only the DialogUtils
 * dialog is closed and the activity stays open.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class SignInCallback extends ApiResponseHandler {

    final SignInTask owner;

    SignInCallback(SignInTask task) {
        super();
        owner = task;
    }

    @Override
    public void onResult(String response) {
        DialogUtils.dismissProgressDialog();
        if (owner.activity.progressDialog != null) {
            owner.activity.progressDialog.dismiss();
        }
        owner.activity.finish();
    }

    @Override
    public void onError(String resultCode, String resultMessage) {
        DialogUtils.dismissProgressDialog();
    }

}
