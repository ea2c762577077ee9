/*
 * Sends the registration phone check for one number. PhoneCheckCallback gets the same number so it
 * can request the SMS code if the check passes.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;

/**
 * 手机号验证
 */
class PhoneCheckTask implements Runnable {
	final RegistInputPhoneActivity owner;
	private final String phone;

    PhoneCheckTask(RegistInputPhoneActivity owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().checkUserPhone(phone, new PhoneCheckCallback(this, phone), this);
	}
}
