/*
 * Sends a join request for the current user and the activity's circle through GatewayApi.joinTeam.
 * The reply goes to LoadCircleMembersCallback.
 */
package com.belvivex.funball.activity.circle;

import com.belvivex.funball.api.GatewayApi;

class LoadCircleMembersRunnable implements Runnable {
	
	final CircleDetailActivity activity;

	LoadCircleMembersRunnable(CircleDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().joinTeam(activity.currentUser.userNbr, activity.circleNbr, new LoadCircleMembersCallback(this), this);
	}
}
