/*
 * Requests the extended profile for the session's user number after registration. The reply is
 * passed to a ThirdPartyLoginCallback built around this task, which keeps the
 * RegistInputPasswordActivity.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class PostRegisterFetchTask implements Runnable {

    final RegistInputPasswordActivity activity;

    PostRegisterFetchTask(RegistInputPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String uid = UserSession.getInstance().loadState().userNbr;
        GatewayApi.getInstance().moreBaseUser(uid, new ThirdPartyLoginCallback(this), this);
    }

}
