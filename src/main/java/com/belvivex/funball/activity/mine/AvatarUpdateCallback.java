/*
 * Handles the server's reply after a new avatar path is submitted. On success it shows the new
 * avatar and records the path in userInfo. On error it shows the server's message.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

class AvatarUpdateCallback extends ApiResponseHandler {

	final AvatarUploader owner;
	
	AvatarUpdateCallback(AvatarUploader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		DialogUtils.dismissProgressDialog();
		
		String path = owner.activity.photoPath;
		// A relative path gets the fixed host prefix, and a path already containing "http" is used
		// unchanged. userInfo.headPic still receives the unprefixed photoPath.
		if (!path.contains("http")) {
			path = "http://www.ballapp.example/"+path;
		}
		ImageLoader2.displayImage(owner.activity.activityContext, path, owner.activity.avatarImage);
		owner.activity.userInfo.headPic = owner.activity.photoPath;
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, msg);
	}

}
