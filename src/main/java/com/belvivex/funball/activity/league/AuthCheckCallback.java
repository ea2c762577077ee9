/*
 * Handles the reply of the league authorisation check started by AuthCheckTask. It parses the JSON
 * into IntegralMatchResult. When rules come back, it fills the activity's list through an
 * IntegralItemAdapter and wires AuthItemClickListener to it; otherwise it shows the empty view.
 */
package com.belvivex.funball.activity.league;

import android.view.View;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.IntegralMatchResult;
import com.belvivex.funball.util.DialogUtils;

class AuthCheckCallback extends ApiResponseHandler
{
	final AuthCheckTask owner;

	AuthCheckCallback(AuthCheckTask task)
	{
		owner = task;
	}

	@Override
	public void onResult(String json)
	{
		DialogUtils.dismissProgressDialog();
		
		IntegralMatchResult result = new IntegralMatchResult();
		result.parse(json);
		// An empty rule list swaps the list for the empty view, so in that case neither the
		// adapter nor the click listener is set.
		if (result.customs.size() != 0)
		{
			owner.activity.emptyView.setVisibility(View.GONE);
			owner.activity.listView.setVisibility(View.VISIBLE);
			// dataList is stored on the activity because AuthItemClickListener reads the tapped
			// rule from it by position.
			owner.activity.dataList = result.customs;
			owner.activity.adapter = new IntegralItemAdapter(owner.activity, owner.activity.activityContext, owner.activity.dataList);
			owner.activity.listView.setAdapter(owner.activity.adapter);
			owner.activity.listView.setOnItemClickListener(new AuthItemClickListener(this));
		}
		else
		{
			owner.activity.emptyView.setVisibility(View.VISIBLE);
			owner.activity.listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onError(String errorCode, String error)
	{
		// Errors also close the progress dialog, then show the server's error text as a toast.
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, error);
	}
}
