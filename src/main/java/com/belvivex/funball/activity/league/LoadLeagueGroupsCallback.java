/*
 * Fills the two-list team picker of LeagueGroupActivity from the league group query. Every parsed
 * participant starts in the left list and the right list starts empty. Each list gets its own
 * SelectableListAdapter with its own row layout, and the item click listeners in this package then
 * move entries between the two adapters.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.SelectableListAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.ParterList;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

class LoadLeagueGroupsCallback extends ApiResponseHandler {
	final LoadLeagueGroupsTask task;

	LoadLeagueGroupsCallback(LoadLeagueGroupsTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
		ParterList parterList = new ParterList();
		parterList.parse(response);
		this.task.activity.leftGroup = parterList.parters;
		// A fresh empty list on each reply means a reload drops any teams already moved to the
		// right side.
		this.task.activity.rightGroup = new ArrayList<>();
		this.task.activity.leftAdapter = new SelectableListAdapter(
				this.task.activity.activityContext, R.layout.item_left_team_list,
				this.task.activity.leftGroup);
		this.task.activity.rightAdapter = new SelectableListAdapter(
				this.task.activity.activityContext, R.layout.item_right_team_list,
				this.task.activity.rightGroup);
		this.task.activity.leftListView.setAdapter(this.task.activity.leftAdapter);
		this.task.activity.rightListView.setAdapter(this.task.activity.rightAdapter);
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		// On failure the lists and adapters keep whatever they held before.
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(this.task.activity.activityContext, errorMsg);
	}
}
