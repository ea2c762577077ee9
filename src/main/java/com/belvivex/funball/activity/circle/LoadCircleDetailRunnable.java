/*
 * Asks GatewayApi for the detail of the activity's circle as seen by the current user, and hands
 * the reply to LoadCircleDetailCallback.
 */
package com.belvivex.funball.activity.circle;

import com.belvivex.funball.api.GatewayApi;

class LoadCircleDetailRunnable implements Runnable {
	
	final CircleDetailActivity activity;

	LoadCircleDetailRunnable(CircleDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().sportsCircleDetail(activity.circleNbr, activity.currentUser.userNbr, new LoadCircleDetailCallback(this), this);
	}
}
