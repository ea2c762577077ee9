/*
 * Starts an account-and-password login request. The password is also passed to
 * PasswordLoginCallback so it can be saved after a successful reply.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;

class PasswordLoginTask implements Runnable {
    final LoginActivity owner;
    private final String account;
    private final String password;

    // 账号密码登陆类
    PasswordLoginTask(LoginActivity owner, String account, String password) {
        this.owner = owner;
        // 账号密码
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().userLogin(
                account, password, new PasswordLoginCallback(this, password),
                this);
    }
}
