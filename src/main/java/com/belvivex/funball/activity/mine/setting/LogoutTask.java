package com.belvivex.funball.activity.mine.setting;

import com.belvivex.funball.api.GatewayApi;

class LogoutTask implements Runnable {

	final MySettingActivity activity;
	private final String account;
	private final String password;

	LogoutTask(MySettingActivity activity, String account, String password) {
		this.activity = activity;
		this.account = account;
		this.password = password;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserEquipmentNum(account, password,
				new LogoutCallback(this), this);
	}
}
