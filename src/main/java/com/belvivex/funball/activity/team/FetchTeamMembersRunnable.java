/*
 * Requests the full team detail, members included, for the screen's team number on behalf of the
 * current user; FetchTeamMembersCallback parses the reply.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.api.GatewayApi;

class FetchTeamMembersRunnable implements Runnable {

	final TeamDetailActivity activity;
	
	FetchTeamMembersRunnable(TeamDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().sportsTeamDetail(activity.teamNbr, activity.currentUser.userNbr, new FetchTeamMembersCallback(this), this);
	}

}
