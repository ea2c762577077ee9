/*
 * Runnable that sends a third-party registration request for the given user info. It hands over a
 * FetchCallback bound to this task so the reply can reach the owning session.
 */
package com.belvivex.funball.user;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ThirdPartyUserInfo;

class FetchTask implements Runnable {

    final UserSession owner;

    private final ThirdPartyUserInfo request;

    FetchTask(UserSession owner, ThirdPartyUserInfo request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().userThirdPartyRegister(request, new FetchCallback(this), this);
    }
}
