/*
 * Sends the join request for the current user and the screen's team. joinTeam takes the user
 * number first, unlike addFans and sportsTeamDetail, which take the team first.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.api.GatewayApi;

class JoinTeamRunnable implements Runnable {

	final TeamDetailActivity activity;
	
	JoinTeamRunnable(TeamDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().joinTeam(activity.currentUser.userNbr, activity.teamNbr, new JoinTeamCallback(this), this);
	}

}
