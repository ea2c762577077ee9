/*
 * After the server accepts the sports type, reads the background picture from the reply, opens
 * LeagueCreateActivity with it and closes the choice screen.
 */
package com.belvivex.funball.activity.league;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CreateLeagueCallback extends ApiResponseHandler
{
	final CreateLeagueTask owner;

	CreateLeagueCallback(CreateLeagueTask task)
	{
		owner = task;
	}

	@Override
	public void onResult(String json)
	{
		DialogUtils.dismissProgressDialog();

		try
		{
			JSONObject root = new JSONObject(json);
			// The picture path is read from D, then cache, then bgPic in the reply.
			JSONObject data = root.optJSONObject("D");
			JSONObject cache = data.optJSONObject("cache");
			String bgPic = cache.optString("bgPic");
			
			Intent intent = new Intent(owner.activity.activityContext, LeagueCreateActivity.class);
			intent.putExtra("uuid", owner.activity.uuid);
			intent.putExtra("bgPic", bgPic);
			// No separate small picture is read, so the full picture path also fills the
			// small-picture extra.
			intent.putExtra("bgSmallPic", bgPic);
			intent.putExtra("IntegralMatchCustomeVO", owner.activity.matchCustom);
			owner.activity.startActivity(intent);
			// finish() follows startActivity so that going back skips the choice screen.
			owner.activity.finish();
		}
		catch (JSONException e)
		{
			// A malformed reply is only printed; no screen opens and the choice screen stays.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String errorCode, String error)
	{
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, error);
	}
}
