package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class ProfileUpdater implements Runnable {

	final MyUserInfoEditActivity activity;
	
	private final String first;
	private final String second;
	
	ProfileUpdater(MyUserInfoEditActivity activity, String first, String second) {
		this.activity = activity;
		this.first = first;
		this.second = second;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserBgPics(activity.userInfo.userNbr, first, second, 
				new ProfileUpdateCallback(this), this);
	}
	
}
