/*
 * Runnable that requests the extended profile for the session's user number. The reply goes to a
 * FetchUserInfoCallback bound to this task's LoginActivity.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class FetchUserInfoTask implements Runnable {

    final LoginActivity activity;

    FetchUserInfoTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String uid = UserSession.getInstance().loadState().userNbr;
        GatewayApi.getInstance().moreBaseUser(uid, new FetchUserInfoCallback(this), this);
    }

}
