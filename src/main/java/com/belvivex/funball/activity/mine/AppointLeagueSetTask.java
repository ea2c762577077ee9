/*
 * A Runnable that asks the gateway to close enrollment for the activity in
 * MyAppointLeagueSetActivity, as its current user. AppointLeagueSetCallback shows the result.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class AppointLeagueSetTask implements Runnable {
	final MyAppointLeagueSetActivity activity;

	AppointLeagueSetTask(final MyAppointLeagueSetActivity activity) {
		this.activity = activity;
	}

	public void run() {
		GatewayApi.getInstance().closeEnroll(activity.activityNbr, activity.userInfo.userNbr,
				new AppointLeagueSetCallback(this), this);

	}
}
