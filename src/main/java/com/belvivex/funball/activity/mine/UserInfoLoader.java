/*
 * Runnable that queries the detail of the user in the current session, with UserInfoLoadCallback2
 * filling the screen from the reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.api.GatewayApi;

class UserInfoLoader implements Runnable {

	final MyUserInfoEditActivity activity;
	
	UserInfoLoader(MyUserInfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The user number is read when run() executes.
		String userNbr = UserSession.getInstance().loadState().userNbr;
		GatewayApi.getInstance().queryUserDetail(userNbr, new UserInfoLoadCallback2(this), this);
	}

}
