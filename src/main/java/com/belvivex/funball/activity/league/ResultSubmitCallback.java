/*
 * Shows a round group's results: the reply is parsed into RoundResult, stored on the activity and
 * listed with a TeamGroupAdapter.
 */
package com.belvivex.funball.activity.league;

import android.view.View;

import com.belvivex.funball.adapter.TeamGroupAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.RoundResult;
import com.belvivex.funball.util.DialogUtils;

class ResultSubmitCallback extends ApiResponseHandler
{
	final ResultSubmitTask owner;

	ResultSubmitCallback(ResultSubmitTask task)
	{
		owner = task;
	}

	@Override
	public void onResult(String result)
	{
		DialogUtils.dismissProgressDialog();
		
		// groupResult is kept on the activity because RoundGroupSaveTask later reads its rows and
		// activityNbr to confirm the result.
		owner.activity.groupResult = new RoundResult();
		owner.activity.groupResult.parse(result);
		owner.activity.adapter = new TeamGroupAdapter(owner.activity.activityContext, owner.activity.groupResult);
		owner.activity.listView.setAdapter(owner.activity.adapter);
		
		// Only the JUDGE role sees the confirm button; any other role string hides it.
		if (owner.activity.groupResult.role.equals("JUDGE"))
		{
			owner.activity.confirmButton.setVisibility(View.VISIBLE);
		}
		else
		{
			owner.activity.confirmButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onError(String errorCode, String error)
	{
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, error);
	}
}
