/*
 * Applies the result of an image upload on the create/edit screen, and imageType picks the target:
 * 1 sets the logo path, 2 the background path, and 3 appends an album photo. CreateTeamRunnable
 * and UpdateTeamRunnable later read these stored paths when they build a request.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

import org.json.JSONException;
import org.json.JSONObject;

class UploadImageCallback extends ApiResponseHandler {

	// 1: logo, 2: background, 3: album photo
	private final int imageType;
	final TeamCreateActivity activity;
	
	UploadImageCallback(TeamCreateActivity activity, int imageType) {
		this.activity = activity;
		this.imageType = imageType;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		try {
			JSONObject json = new JSONObject(result);
			JSONObject data = json.optJSONObject("D");
			String thumbSnailAddress = data.optString("thumbFileAddr");
			String originalAddress = data.optString("fileAddr");
			// An empty thumbnail address changes nothing, even when an original address exists,
			// and any other imageType also changes nothing.
			if (!CommonUtil.isNullOrEmpty(thumbSnailAddress)) {
				if (imageType == 1) {
					// Logo and background keep the thumbnail address, not the original, and are
					// displayed with the server base URL prefixed.
					activity.logoPath = thumbSnailAddress;
					ImageLoader2.displayImage(activity.activityContext, "http://www.sportsapp.example/" + activity.logoPath, activity.bgImage);
				} else if (imageType == 2) {
					activity.bgPath = thumbSnailAddress;
					ImageLoader2.displayImage(activity.activityContext, "http://www.sportsapp.example/" + activity.bgPath, activity.logoImage);
				} else if (imageType == 3) {
					activity.photoPath = thumbSnailAddress;
					
					// An album photo keeps both addresses, and the adapter is refreshed so the new
					// photo appears in the grid.
					AlbumImage img = new AlbumImage();
					img.thumbnailAddress = thumbSnailAddress;
					img.originalAddress = originalAddress;
					activity.photos.add(img);
					activity.photoAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(activity.activityContext, errorMessage);
	}

}
