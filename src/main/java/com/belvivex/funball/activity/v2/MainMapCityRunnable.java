/*
 * Sends a nickname change for the logged-in user, with the user number taken from the session
 * state, and passes the same nickname to MainMapCityCallback to store once the server accepts it.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class MainMapCityRunnable implements Runnable {
    final MainMapActivity activity;
    private final String nickName;

    MainMapCityRunnable(MainMapActivity activity, String nickName) {
        this.activity = activity;
        this.nickName = nickName;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyUserNickName(UserSession.getInstance().loadState().userNbr, nickName, new MainMapCityCallback(this, nickName), this);
    }
}
