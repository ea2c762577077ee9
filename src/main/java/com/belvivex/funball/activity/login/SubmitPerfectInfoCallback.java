/*
 * Once the profile form is accepted, copies the submitted signature and gender into the activity's
 * userInfo and closes the screen; the nickname is not copied locally. Errors close the progress
 * dialog and toast the server message, and the activity stays open.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.api.model.CompleteUserInfo;
import com.belvivex.funball.util.DialogUtils;

class SubmitPerfectInfoCallback extends ApiResponseHandler {

    final SubmitPerfectInfoTask owner;
    /**
     * The same form object that was sent, so the local copy matches what the server received.
     */
    private final CompleteUserInfo form;

    SubmitPerfectInfoCallback(SubmitPerfectInfoTask task, CompleteUserInfo form) {
        super();
        owner = task;
        this.form = form;
    }

    @Override
    public void onResult(String response) {
        DialogUtils.dismissProgressDialog();
        owner.activity.userInfo.sign = form.signature;
        owner.activity.userInfo.gender = form.gender;
        owner.activity.finish();
    }

    @Override
    public void onError(String resultCode, String resultMessage) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.activity.activityContext, resultMessage);
    }

}
