/*
 * Handles the reply to a sponsor image upload. It stores the thumbnail and full file addresses on
 * AddSponsorActivity and shows the thumbnail in its sponsor image view.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

import org.json.JSONException;
import org.json.JSONObject;

class SponsorUploadCallback extends ApiResponseHandler
{
	final AddSponsorActivity activity;

	SponsorUploadCallback(AddSponsorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(String json)
	{
		DialogUtils.dismissProgressDialog();
		try
		{
			JSONObject root = new JSONObject(json);
			JSONObject data = root.optJSONObject("D");
			// Both addresses come from the reply's D object: thumbFileAddr is displayed, and
			// fileAddr is kept as photoPath.
			activity.imageUrl = data.optString("thumbFileAddr");
			activity.photoPath = data.optString("fileAddr");

			// The thumbnail address is prefixed with the server's base address before it is
			// loaded.
			ImageLoader2.displayImage(activity.activityContext, "http://www.sports-app.example/"+activity.imageUrl, activity.sponsorImage);
		}
		catch (JSONException e)
		{
			// A malformed reply is only printed; the stored addresses and the shown image stay as
			// they were.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String errorCode, String error)
	{
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(activity.activityContext, error);
	}
}
