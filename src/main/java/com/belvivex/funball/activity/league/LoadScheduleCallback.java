/*
 * Binds the matches of one elimination group to LeagueEliminateScheduleActivity. The reply is
 * parsed into an EliminateGroup whose schedules become both the activity's list and the data of a
 * new MatchListAdapter.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.adapter.MatchListAdapter;
import com.belvivex.funball.response.EliminateGroup;
import com.belvivex.funball.util.DialogUtils;

class LoadScheduleCallback extends ApiResponseHandler {
	final LoadScheduleTask task;

	LoadScheduleCallback(LoadScheduleTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();

		EliminateGroup eliminateGroup = new EliminateGroup();
		eliminateGroup.parse(response);

		task.activity.schedules = eliminateGroup.schedules;

		task.activity.scheduleAdapter = new MatchListAdapter(
				task.activity.activityContext, task.activity.schedules);
		// The group's amount is given as the round and its name as the match type, both before
		// setAdapter, so the first rows drawn already use them.
		task.activity.scheduleAdapter.setRound(eliminateGroup.amount);
		task.activity.scheduleAdapter
				.setMatchType(eliminateGroup.groupName);
		task.activity.scheduleListView
				.setAdapter(task.activity.scheduleAdapter);
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, errorMsg);
	}
}
