/*
 * Runnable that asks the gateway for the session user's message count. A CheckMessagesCallback
 * holding the same UserInfo receives the reply and reaches the LoginActivity through this task.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;

class CheckMessagesTask implements Runnable {

    final LoginActivity activity;

    CheckMessagesTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UserInfo user = UserSession.getInstance().loadState();
        GatewayApi.getInstance().messageCount(user.userNbr, new CheckMessagesCallback(
                this, user), this);
    }

}
