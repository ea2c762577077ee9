/*
 * Runnable that submits a new avatar path for the user of MyUserInfoEditActivity, with
 * AvatarUpdateCallback handling the reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class AvatarUploader implements Runnable {
	
	final MyUserInfoEditActivity activity;
	
	/**
	 * The avatar path sent to the server.
	 */
	private final String value;
	
	AvatarUploader(MyUserInfoEditActivity activity, String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserHeadPic(activity.userInfo.userNbr, value, 
				new AvatarUpdateCallback(this), this);
	}
	
}
