/*
 * Builds the completed-profile form from PerfectInfoActivity's nickname and signature inputs, its
 * gender field and the user number, then submits it. The same form object goes to the callback for
 * the local update.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.CompleteUserInfo;

class SubmitPerfectInfoTask implements Runnable {

    final PerfectInfoActivity activity;

    SubmitPerfectInfoTask(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The views are read when run executes, so the form holds whatever text is on screen at
        // that moment.
        CompleteUserInfo form = new CompleteUserInfo();
        form.nickName = activity.nicknameInput.getText().toString();
        form.userNbr = activity.userInfo.userNbr;
        form.signature = activity.signatureInput.getText().toString();
        form.gender = activity.gender;
        GatewayApi.getInstance().completeUserInfo(form, new SubmitPerfectInfoCallback(this, form), this);
    }

}
