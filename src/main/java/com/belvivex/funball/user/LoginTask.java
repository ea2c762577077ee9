/*
 * Runnable that sends a username and password login request. It passes a LoginCallback bound to
 * this task so the reply can reach the owning session.
 */
package com.belvivex.funball.user;

import com.belvivex.funball.api.GatewayApi;

class LoginTask implements Runnable {

    final UserSession owner;

    private final String username;
    private final String password;

    LoginTask(UserSession owner, String username, String password) {
        this.owner = owner;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().userLogin(username, password, new LoginCallback(this), this);
    }
}
