/*
 * Runnable that logs in with the phone and password just registered. It gives
 * RegisterLoginCallback the password so the password can be saved once the login succeeds.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;

class RegisterLoginTask implements Runnable {

    final RegistInputPasswordActivity activity;

    private final String phone;
    private final String password;

    RegisterLoginTask(RegistInputPasswordActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().userLogin(phone, password, new RegisterLoginCallback(this, password), this);
    }

}
