/*
 * Requests the sponsors of the create screen's current league by its uuid, and LeagueListCallback2
 * handles the reply.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class LeagueListLoader implements Runnable {
	final LeagueCreateActivity owner;

	LeagueListLoader(LeagueCreateActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
        // 请求
		GatewayApi.getInstance().querySponsors(owner.leagueUuid, new LeagueListCallback2(this), this);
	}

}
