/*
 * Runnable that asks the gateway for the tags of the activity's sport type, with
 * FeatureLoadCallback taking the reply.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.api.GatewayApi;

class FeatureLoader implements Runnable {
	
	final TeamFeatureActivity activity;
	
	FeatureLoader(TeamFeatureActivity activity2) {
		this.activity = activity2;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().chooseTeamTags(activity.sportsTypeNbr, new FeatureLoadCallback(this), this);
	}
	
}
