/*
 * Requests the matches of one elimination group, identified by group number and order, for the
 * current user and activity of a LeagueEliminateScheduleActivity, with a LoadScheduleCallback that
 * binds the reply.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class LoadScheduleTask implements Runnable {
	final LeagueEliminateScheduleActivity activity;

	/**
	 * Group number and order are fixed at construction and sent unchanged on every run.
	 */
	private final String eliminateGroupNbr;
	private final String eliminateOrder;

	LoadScheduleTask(LeagueEliminateScheduleActivity activity, String eliminateGroupNbr,
			String eliminateOrder) {
		this.activity = activity;
		this.eliminateGroupNbr = eliminateGroupNbr;
		this.eliminateOrder = eliminateOrder;
	}

	public void run() {
		GatewayApi.getInstance().lookUpEliminateSchedules(
				activity.currentUser.userNbr, activity.activityNumber, eliminateGroupNbr,
				eliminateOrder, new LoadScheduleCallback(this), this);
	}
}
