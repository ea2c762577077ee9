/*
 * Parses a MatchSchedule reply and lists its schedules on LeagueRoundGroupScheduleActivity with a
 * ChallengeAdapter; errors close the progress dialog and show a toast.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.adapter.ChallengeAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.MatchSchedule;
import com.belvivex.funball.util.DialogUtils;

class ScheduleLoadCallback extends ApiResponseHandler
{
	final ScheduleLoadTask owner;

	ScheduleLoadCallback(ScheduleLoadTask task)
	{
		owner = task;
	}

	@Override
	public void onResult(String json)
	{
		DialogUtils.dismissProgressDialog();
		
		MatchSchedule info = new MatchSchedule();
		info.parse(json);
		
		// items is replaced rather than merged, so each load shows only the latest reply.
		owner.activity.items = info.schedules;
		owner.activity.adapter = new ChallengeAdapter(owner.activity.activityContext, owner.activity.items);
		owner.activity.listView.setAdapter(owner.activity.adapter);
	}

	@Override
	public void onError(String errorCode, String error)
	{
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, error);
	}
}
