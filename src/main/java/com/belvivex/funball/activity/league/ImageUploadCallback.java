/*
 * Handles the server's reply to an image upload from the league-create screen and places the
 * returned address according to the mode. Mode 2 replaces the background image and mode 3 adds a
 * new album photo. Both results first close the shared progress dialog, and errors show the
 * server's message as a toast.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadCallback extends ApiResponseHandler {
	final LeagueCreateActivity owner;
	/**
	 * Chooses where the uploaded image goes; any value other than 2 or 3 leaves the owner
	 * unchanged.
	 */
	private final int mode;

    ImageUploadCallback(LeagueCreateActivity owner, int mode) {
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	public void onResult(String response) {
		// Closed before parsing, so the dialog goes away even when the reply cannot be read.
		DialogUtils.dismissProgressDialog();

		try {
			JSONObject jsonObject = new JSONObject(response);
			JSONObject dataObject = jsonObject.optJSONObject("D");
			// optString returns an empty string rather than null for a missing key, so the
			// emptiness check below also covers absent fields.
			String thumbFileAddr = dataObject.optString("thumbFileAddr");
			String fileAddr = dataObject.optString("fileAddr");
			if (!CommonUtil.isNullOrEmpty(thumbFileAddr)) {
				if (mode == 2) {
					owner.bgPicPath = thumbFileAddr;
					// Prefixes the site's base address to the relative thumbnail path to build a
					// URL the image loader can fetch.
					String urlString = "http://www.ballclub.example/" + owner.bgPicPath;
					ImageLoader2.displayImage(this.owner.activityContext, urlString, this.owner.bgImage);
				} else if (mode == 3) {
					owner.photoPath = thumbFileAddr;
					AlbumImage image = new AlbumImage();
					image.thumbnailAddress = thumbFileAddr;
					image.originalAddress = fileAddr;
					owner.photoList.add(image);
					owner.photoAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String errCode, String errMessage) {
		DialogUtils.dismissProgressDialog();

		DialogUtils.showToastText(owner.activityContext, errMessage);
	}
}
