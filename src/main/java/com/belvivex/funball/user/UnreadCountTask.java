/*
 * Runnable that requests the unread message count for the session's current user number and hands
 * the reply to UnreadCountCallback.
 */
package com.belvivex.funball.user;

import com.belvivex.funball.api.GatewayApi;

class UnreadCountTask implements Runnable {

    final UserSession owner;

    UnreadCountTask(UserSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().messageCount(UserSession.state.userNbr, new UnreadCountCallback(this), this);
    }
}
