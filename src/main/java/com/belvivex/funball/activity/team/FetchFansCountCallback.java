/*
 * Handles the fan-count reply for the team detail screen by storing the count and showing it in
 * the hint text. Errors dismiss the progress dialog and show the server message as a toast.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FetchFansCountCallback extends ApiResponseHandler {

	final FetchFansCountRunnable fansTask;
	
	FetchFansCountCallback(FetchFansCountRunnable fansTask) {
		this.fansTask = fansTask;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		try {
			JSONObject json = new JSONObject(result);
			JSONObject data = json.optJSONObject("D");
			// FollowTeamCallback later increments this stored count. A missing fansCount key reads
			// as 0.
			fansTask.activity.fansCount = data.optInt("fansCount");
			fansTask.activity.hintText.setText(fansTask.activity.fansCount + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(fansTask.activity.activityContext, errorMessage);
	}

}
