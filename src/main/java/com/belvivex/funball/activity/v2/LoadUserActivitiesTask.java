/*
 * Requests the messages between the current user and the receiver for the activity's activityNbr,
 * with an empty string as the fourth argument. The reply goes to LoadUserActivitiesCallback.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class LoadUserActivitiesTask implements Runnable {
	final DetailUserInfoActivity activity;

	LoadUserActivitiesTask(DetailUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().messageListByTime(activity.currentUser.userNbr, activity.receiverNbr, activity.activityNbr, "", new LoadUserActivitiesCallback(this), this);
	}
}
