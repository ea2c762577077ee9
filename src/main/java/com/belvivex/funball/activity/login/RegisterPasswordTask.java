package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;

class RegisterPasswordTask implements Runnable {
	final RegistInputPasswordActivity owner;
	private final String phone;
	private final String pwd;

    RegisterPasswordTask(RegistInputPasswordActivity owner, String phone, String pwd) {
		this.owner = owner;
		this.phone = phone;
		this.pwd = pwd;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserEquipmentNum(phone, pwd,
                new RegisterPasswordCallback(this), this);
	}
}
