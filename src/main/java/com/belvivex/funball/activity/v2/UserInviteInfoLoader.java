/*
 * Runnable that queries the details of the screen's userNbr from the gateway and hands the reply
 * to UserInviteInfoCallback.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class UserInviteInfoLoader implements Runnable {

	final UserInviteActivity activity;

	UserInviteInfoLoader(UserInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().queryUserDetail(
				activity.userNbr,
				new UserInviteInfoCallback(this),
				this);
	}
}
