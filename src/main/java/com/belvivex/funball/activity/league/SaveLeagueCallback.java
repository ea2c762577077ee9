/*
 * Ends the league form after a successful save: a new league opens its detail screen, while an
 * edited one returns its updated data to the caller.
 */
package com.belvivex.funball.activity.league;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SaveLeagueCallback extends ApiResponseHandler
{
	final SaveLeagueTask owner;

	SaveLeagueCallback(SaveLeagueTask task)
	{
		owner = task;
	}

	@Override
	public void onResult(String json)
	{
		DialogUtils.dismissProgressDialog();
		// In create mode, the new activity number is read from D.activityNbr in the reply and
		// passed to LeagueDetailActivity.
		if (!owner.activity.editMode)
		{
			try
			{
				JSONObject root = new JSONObject(json);
				JSONObject data = root.optJSONObject("D");
				String activityNbr = data.optString("activityNbr");
				Intent intent = new Intent(owner.activity.activityContext, LeagueDetailActivity.class);
				intent.putExtra("activityNbr", activityNbr);
				owner.activity.startActivity(intent);
			}
			catch (JSONException e)
			{
				// A malformed reply is only printed; finish() below still runs, so the form closes
				// without opening the detail screen.
				e.printStackTrace();
			}
		}
		else
		{
			// Edit mode hands back the league that SaveLeagueTask already updated in memory, plus
			// the sponsor list, under result code 10.
			Intent intent = new Intent();
			intent.putExtra("BLeague", owner.activity.league);
			intent.putExtra("SponsorList", owner.activity.sponsors);
			
			owner.activity.setResult(10, intent);
		}
		owner.activity.finish();
	}

	@Override
	public void onError(String errorCode, String error)
	{
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, error);
	}
}
