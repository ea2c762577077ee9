/*
 * Handles the server reply to a create-team request and dismisses the progress dialog on both
 * success and error.
 */
package com.belvivex.funball.activity.team;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CreateTeamCallback extends ApiResponseHandler {

	final CreateTeamRunnable createTask;
	
	CreateTeamCallback(CreateTeamRunnable createTask) {
		this.createTask = createTask;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		try {
			JSONObject json = new JSONObject(result);
			JSONObject data = json.optJSONObject("D");
			// The new team number comes from the D object of the reply. The detail screen is
			// opened for that team, and the create screen is finished so that Back does not return
			// to the filled form.
			String teamNbr = data.optString("sportTeamNbr");

			Intent intent = new Intent(createTask.activity.activityContext, TeamDetailActivity.class);
			intent.putExtra("teamNbr", teamNbr);
			createTask.activity.startActivity(intent);
			createTask.activity.finish();
		} catch (JSONException e) {
			// A reply that is not valid JSON is only logged, which leaves the create screen open
			// with no message.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(createTask.activity.activityContext, errorMessage);
	}

}
