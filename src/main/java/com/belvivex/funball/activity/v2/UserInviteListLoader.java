/*
 * Runnable that fetches the messages between the current user and the invite screen's userNbr for
 * its activityNbr, passing the reply to UserInviteListCallback.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class UserInviteListLoader implements Runnable {

	final UserInviteActivity activity;

	UserInviteListLoader(UserInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().messageListByTime(
				this.activity.currentUser.userNbr,
				this.activity.userNbr,
				this.activity.activityNbr,
				"",
				new UserInviteListCallback(this),
				this);
	}
}
