package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;

class SignInTask implements Runnable {

    final LoginActivity activity;

    private final String account;
    private final String password;

    SignInTask(LoginActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyUserEquipmentNum(account, password, new SignInCallback(this), this);
    }

}
