/*
 * Handles the sports-type reply for LeagueChoiceActivity. It parses UserSports and stores its uuid
 * and types on the activity. It then shows the types in a TabAdapter grid and attaches
 * ChoiceItemClickListener.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.adapter.TabAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserSports;
import com.belvivex.funball.util.DialogUtils;

class ChoiceLoadCallback extends ApiResponseHandler
{
	final ChoiceLoadTask owner;

	ChoiceLoadCallback(ChoiceLoadTask task)
	{
		owner = task;
	}

	@Override
	public void onResult(String json)
	{
		DialogUtils.dismissProgressDialog();

		UserSports sports = new UserSports();
		sports.parse(json);
		
		// The uuid is kept because CreateLeagueTask sends it back in ContactInfo and
		// CreateLeagueCallback forwards it to LeagueCreateActivity.
		owner.activity.uuid = sports.uuid;
		owner.activity.dataList = sports.sportsTypes;
		owner.activity.adapter = new TabAdapter(owner.activity.activityContext, owner.activity.dataList);
		owner.activity.gridView.setAdapter(owner.activity.adapter);
		owner.activity.gridView.setOnItemClickListener(new ChoiceItemClickListener(this));
	}

	@Override
	public void onError(String errorCode, String error)
	{
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, error);
	}
}
