/*
 * Runnable that logs in with a phone number and password through userLogin. PhoneVerifyCallback
 * treats a successful login as a completed phone binding.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class PhoneVerifier implements Runnable {

	final EditPhoneActivity activity;
	
	private final String phone;
	private final String password;
	
	PhoneVerifier(EditPhoneActivity activity, String phone, String password) {
		this.activity = activity;
		this.phone = phone;
		this.password = password;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().userLogin(phone, password, new PhoneVerifyCallback(this), this);
	}
	
}
