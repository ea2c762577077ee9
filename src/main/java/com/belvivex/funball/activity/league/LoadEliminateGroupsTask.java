/*
 * Requests the elimination groups for the activity's number, with a new
 * LoadEliminateGroupsCallback that fills the LeagueEliminateGroupActivity when the reply arrives.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class LoadEliminateGroupsTask implements Runnable {
	final LeagueEliminateGroupActivity activity;

	LoadEliminateGroupsTask(LeagueEliminateGroupActivity activity) {
		this.activity = activity;
	}

	public void run() {
		GatewayApi.getInstance().lookUpEliminateGroup(activity.activityNumber,
				new LoadEliminateGroupsCallback(this), this);
	}
}
