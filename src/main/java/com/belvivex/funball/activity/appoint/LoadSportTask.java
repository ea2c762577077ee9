/*
 * Asks the gateway for the current user's sports types under "APPOINT_BALL", with
 * LoadSportCallback handling the reply.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.GatewayApi;

class LoadSportTask implements Runnable {
	final AppointChoiceSportActivity activity;

	LoadSportTask(AppointChoiceSportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().chooseSportsType(activity.currentUser.userNbr, "APPOINT_BALL", "", "", new LoadSportCallback(this), this);
	}
}
