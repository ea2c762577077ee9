/*
 * Handles the reply to LoadEliminateGroupsTask: it parses the elimination groups, stores them on
 * the LeagueEliminateGroupActivity and binds a TeamNameAdapter over that list. It then installs
 * EliminateItemClickListener, which reads the same list by row position. On error it dismisses the
 * dialog and shows the message.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.adapter.TeamNameAdapter;
import com.belvivex.funball.response.EliminateGroupListResult;
import com.belvivex.funball.util.DialogUtils;

class LoadEliminateGroupsCallback extends ApiResponseHandler {
	final LoadEliminateGroupsTask task;

	LoadEliminateGroupsCallback(LoadEliminateGroupsTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();

		EliminateGroupListResult r = new EliminateGroupListResult();
		r.parse(response);

		// The stored list must be the one handed to the adapter, since the click listener indexes
		// it by row position.
		task.activity.groups = r.groups;

		task.activity.groupAdapter = new TeamNameAdapter(
				task.activity.activityContext, task.activity.groups);
		task.activity.groupListView.setAdapter(task.activity.groupAdapter);
		task.activity.groupListView
				.setOnItemClickListener(new EliminateItemClickListener(this));
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, errorMsg);
	}
}
