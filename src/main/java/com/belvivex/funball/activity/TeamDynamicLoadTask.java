/*
 * Requests the album image list for the activity's teamNbr through GatewayApi, with
 * TeamDynamicLoadCallback handling the reply.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.api.GatewayApi;

class TeamDynamicLoadTask implements Runnable {

	final TeamCircleDynamicListActivity activity;
	
	TeamDynamicLoadTask(TeamCircleDynamicListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().albumImageList(activity.teamNbr, new TeamDynamicLoadCallback(this), this);
	}
}
