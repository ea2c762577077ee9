/*
 * Reloads page 1 of the user's joined activities of the current kind. The page-1 task built here
 * is never run; it only gives the callback its activity, so currentPage is not reset.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class AppointLeagueRefreshTask implements Runnable {
	final MyAppointLeagueActivity activity;

	AppointLeagueRefreshTask(final MyAppointLeagueActivity activity) {
		this.activity = activity;
	}

	public void run() {
		String type = activity.isAppoint ? "APPOINT_BALL" : "LEAGUE_BALL";
		GatewayApi.getInstance().queryMyJoinActivitySituations(activity.userInfo.userNbr, type, 1, activity.pageSize, new AppointLeaguePageCallback(new AppointLeaguePageTask(activity, 1), 1), this);

	}
}
