/*
 * Handles the reply to an image upload from MyUserInfoEditActivity. The type decides what the
 * uploaded file becomes: 1 makes it the avatar and 2 makes it the background.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadCallback extends ApiResponseHandler {

	final MyUserInfoEditActivity activity;
	
	private final int type;
	
	ImageUploadCallback(MyUserInfoEditActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onResult(String json) {
		DialogUtils.dismissProgressDialog();
		
		try {
			final JSONObject obj = new JSONObject(json);
			final JSONObject d = obj.optJSONObject("D");
			
			// optString returns an empty string when fileAddr is missing, and the check below then
			// skips all further work.
			final String pic = d.optString("fileAddr");
			
			if (!CommonUtil.isNullOrEmpty(pic)) {
				// Type 1 stores the address in photoPath and submits it. Type 2 stores it in
				// croppedPath and passes the same address as both arguments to updateBackground.
				// Any other type does nothing.
				if (type == 1) {
					activity.photoPath = pic;
					activity.submitPhotoPath(pic);
				} else if (type == 2) {
					activity.croppedPath = pic;
					activity.updateBackground(pic, activity.croppedPath);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(activity.activityContext, msg);
	}

}
