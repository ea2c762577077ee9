/*
 * Handles a reply that carries stored file addresses. The thumbnail and full-size addresses are
 * wrapped in an AlbumImage, appended to the activity's photos, and the adapter is refreshed.
 * Errors dismiss the progress dialog and show the server message.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CommentSubmitCallback extends ApiResponseHandler {

	final CommentActivity activity;
	
	CommentSubmitCallback(CommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
		try {
			JSONObject json = new JSONObject(response);
			JSONObject dataDic = json.optJSONObject("D");
			String smallUrl = dataDic.optString("thumbFileAddr");
			String url = dataDic.optString("fileAddr");
			// If the thumbnail address is missing or empty, nothing is added, even when a
			// full-size address came back.
			if (!CommonUtil.isNullOrEmpty(smallUrl)) {
				// imagePath keeps only the most recent thumbnail address received.
				activity.imagePath = smallUrl;
				AlbumImage photo = new AlbumImage();
				photo.thumbnailAddress = smallUrl;
				photo.originalAddress = url;
				activity.photos.add(photo);
				activity.adapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onError(String errorCode, String errorMsg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(activity.activityContext, errorMsg);
	}
}
