package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class LoadScheduleTask implements Runnable {
	final LeagueEliminateScheduleActivity activity;

	private final String startDate;
	private final String endDate;

	LoadScheduleTask(LeagueEliminateScheduleActivity activity, String startDate,
			String endDate) {
		this.activity = activity;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public void run() {
		GatewayApi.getInstance().lookUpEliminateSchedules(
				activity.currentUser.userNbr, activity.activityNumber, startDate,
				endDate, new LoadScheduleCallback(this), this);
	}
}
