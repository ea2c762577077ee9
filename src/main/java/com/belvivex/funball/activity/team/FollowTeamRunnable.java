/*
 * Sends an add-fan request linking the current user to the detail screen's team, with the flag
 * passed as false; FollowTeamCallback handles the reply.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.api.GatewayApi;

class FollowTeamRunnable implements Runnable {

	final TeamDetailActivity activity;
	
	FollowTeamRunnable(TeamDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().addFans(activity.teamNbr, activity.currentUser.userNbr, false, new FollowTeamCallback(this), this);
	}

}
