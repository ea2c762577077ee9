/*
 * Runnable that calls cancelActivity with this activity number and the current user's number,
 * leaving the reply to ActivityLeaveCallback.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class ActivityLeaveTask implements Runnable {

	final ActivityDetailActivity activity;

	ActivityLeaveTask(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().cancelActivity(
				this.activity.activityNbr,
				this.activity.currentUser.userNbr,
				new ActivityLeaveCallback(this),
				this);
	}
}
