/*
 * Runnable that sends the full and small background picture paths for the user, with
 * ProfileUpdateCallback handling the reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class ProfileUpdater implements Runnable {

	final MyUserInfoEditActivity activity;
	
	private final String bgPic;
	private final String bgSmallPic;
	
	ProfileUpdater(MyUserInfoEditActivity activity, String bgPic, String bgSmallPic) {
		this.activity = activity;
		this.bgPic = bgPic;
		this.bgSmallPic = bgSmallPic;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserBgPics(activity.userInfo.userNbr, bgPic, bgSmallPic, 
				new ProfileUpdateCallback(this), this);
	}
	
}
