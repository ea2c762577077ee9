package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class PhoneVerifier implements Runnable {

	final EditPhoneActivity activity;
	
	private final String phone;
	private final String code;
	
	PhoneVerifier(EditPhoneActivity activity, String phone, String code) {
		this.activity = activity;
		this.phone = phone;
		this.code = code;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().userLogin(phone, code, new PhoneVerifyCallback(this), this);
	}
	
}
