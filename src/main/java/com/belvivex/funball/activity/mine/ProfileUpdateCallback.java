/*
 * On success, shows croppedPath as the profile background and stores that path in userInfo.bgPic.
 * On error, shows the server's message.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

class ProfileUpdateCallback extends ApiResponseHandler {

	final ProfileUpdater owner;
	
	ProfileUpdateCallback(ProfileUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		DialogUtils.dismissProgressDialog();
		
		// Unlike the avatar path, this path always gets the host prefix, with no check for "http".
		ImageLoader2.displayImage(owner.activity.activityContext, 
				"http://www.ballapp.example/"+owner.activity.croppedPath, 
				owner.activity.backgroundImage);
		
		owner.activity.userInfo.bgPic = owner.activity.croppedPath;
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, msg);
	}

}
