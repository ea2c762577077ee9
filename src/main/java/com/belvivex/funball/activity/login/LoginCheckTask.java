/*
 * Sends the forgot-password request for one phone number, and LoginCheckCallback reaches the login
 * screen as owner.owner.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;

class LoginCheckTask implements Runnable {
	final LoginActivity owner;
	private final String phone;

    LoginCheckTask(LoginActivity owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().forgotPassword(phone, new LoginCheckCallback(this), this);
	}
}
