/*
 * Requests the verification SMS for a phone number; SmsSendCallback carries the same number on to
 * the password screen.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;

class SmsSendTask implements Runnable {
	final RegistInputPhoneActivity owner;
	private final String phone;

    SmsSendTask(RegistInputPhoneActivity owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().getTokenPwd(phone, new SmsSendCallback(this, phone), this);
	}
}
