/*
 * Sends the league group query for the LeagueGroupActivity's number, with a
 * LoadLeagueGroupsCallback that builds the left and right team lists from the reply.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class LoadLeagueGroupsTask implements Runnable {
	final LeagueGroupActivity activity;

	LoadLeagueGroupsTask(LeagueGroupActivity activity) {
		this.activity = activity;
	}

	public void run() {
		GatewayApi.getInstance().leagueGroupQuery(this.activity.activityNumber,
				new LoadLeagueGroupsCallback(this), this);
	}
}
