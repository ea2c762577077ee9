/*
 * Asks the gateway for the fan count of the detail screen's team, and FetchFansCountCallback
 * applies the reply.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.api.GatewayApi;

class FetchFansCountRunnable implements Runnable {

	final TeamDetailActivity activity;
	
	FetchFansCountRunnable(TeamDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().calcFansCount(activity.teamNbr, new FetchFansCountCallback(this), this);
	}

}
