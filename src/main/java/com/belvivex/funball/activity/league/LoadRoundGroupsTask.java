/*
 * Sends the round group query for the current user and activity number of a
 * LeagueRoundGroupActivity, handing the reply to a LeagueListCallback built around this task.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class LoadRoundGroupsTask implements Runnable {
	final LeagueRoundGroupActivity activity;

	LoadRoundGroupsTask(LeagueRoundGroupActivity activity) {
		this.activity = activity;
	}

	public void run() {
		GatewayApi.getInstance().leagueRoundGroupQuery(
				this.activity.currentUser.userNbr, this.activity.activityNumber,
				new LeagueListCallback(this), this);
	}
}
