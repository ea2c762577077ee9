/*
 * Handles the sports-type list returned for LoadSportTask. On success it stores the uuid and
 * sports types on the activity, builds a TabAdapter for the sport grid and installs
 * SportItemClickListener. On error it shows the server message as a toast.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.adapter.TabAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserSports;
import com.belvivex.funball.util.DialogUtils;

class LoadSportCallback extends ApiResponseHandler {
	final LoadSportTask task;

	LoadSportCallback(LoadSportTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String response) {
		// The progress dialog is dismissed first on both the success and the error path.
		DialogUtils.dismissProgressDialog();
		UserSports us = new UserSports();
		us.parse(response);
		task.activity.uuid = us.uuid;
		task.activity.sportsTypes = us.sportsTypes;
		task.activity.sportAdapter = new TabAdapter(task.activity.activityContext, task.activity.sportsTypes);
		task.activity.sportGrid.setAdapter(task.activity.sportAdapter);
		// The listener receives this callback and reaches the activity through task.
		task.activity.sportGrid.setOnItemClickListener(new SportItemClickListener(this));
	}

	@Override
	public void onError(String code, String message) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, message);
	}
}
