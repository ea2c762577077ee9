/*
 * Runnable that requests the current user's sport types from the gateway, with
 * SportTypeLoadCallback taking the reply.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.api.GatewayApi;

class SportTypeLoader implements Runnable {

	final TeamChoiceSportActivity activity;
	
	SportTypeLoader(TeamChoiceSportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().userSportsTypes(activity.currentUser.userNbr, new SportTypeLoadCallback(this), this);
	}
	
}
