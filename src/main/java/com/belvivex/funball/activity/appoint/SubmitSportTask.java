/*
 * Runs the "APPOINT_BALL" auth check for the current user and hands the reply to
 * SubmitSportCallback.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.GatewayApi;

class SubmitSportTask implements Runnable {
	final AppointChoiceSportActivity activity;

	SubmitSportTask(AppointChoiceSportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().authCheck(activity.currentUser.userNbr, "APPOINT_BALL", "", new SubmitSportCallback(this), this);
	}
}
