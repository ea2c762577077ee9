/*
 * A Runnable that asks the gateway to cancel the activity numbered in MyAppointLeagueSetActivity
 * for that screen's current user. AppointLeagueCancelCallback reports the outcome.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class AppointLeagueCancelTask implements Runnable {
	final MyAppointLeagueSetActivity activity;

	AppointLeagueCancelTask(final MyAppointLeagueSetActivity activity) {
		this.activity = activity;
	}

	public void run() {
		GatewayApi.getInstance().cancelActivity(activity.activityNbr, activity.userInfo.userNbr,
				new AppointLeagueCancelCallback(this), this);

	}
}
