package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.LocationInfo;

class ThirdPartyLoginTask implements Runnable {
	final LoginActivity owner;
	private final String userId;
	private final LocationInfo loginInfo;

    ThirdPartyLoginTask(LoginActivity owner, String userId, LocationInfo loginInfo) {
		this.owner = owner;
		this.userId = userId;
		this.loginInfo = loginInfo;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyLocation(userId, loginInfo, new SilentCallback(this), this);
	}
}
