/*
 * Runnable that requests extra user data for the current user number, read through loadState so
 * that a cached login can be restored first.
 */
package com.belvivex.funball.user;

import com.belvivex.funball.api.GatewayApi;

class RefreshTask implements Runnable {

    final UserSession owner;

    RefreshTask(UserSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String identifier = UserSession.getInstance().loadState().userNbr;
        GatewayApi.getInstance().moreBaseUser(identifier, new RefreshCallback(this), this);
    }
}
