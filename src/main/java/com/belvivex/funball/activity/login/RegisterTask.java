/*
 * Runnable that registers a phone number and password through the gateway. Its RegisterCallback
 * receives both values, so a successful registration can be followed directly by a login with
 * them.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;

class RegisterTask implements Runnable {

    final RegistInputPasswordActivity activity;

    private final String phone;
    private final String password;

    RegisterTask(RegistInputPasswordActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().userRegister(phone, password,
                new RegisterCallback(this, phone, password), this);
    }

}
