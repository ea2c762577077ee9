/*
 * Requests one page of activities the current user created, APPOINT_BALL or LEAGUE_BALL by
 * isAppoint. It stores page in currentPage before the call so that the callback's paging check
 * sees it.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class AppointLeaguePageTask implements Runnable {
	final MyAppointLeagueActivity activity;
	private final int page;

	AppointLeaguePageTask(final MyAppointLeagueActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	public void run() {
		activity.currentPage = page;
		String type = activity.isAppoint ? "APPOINT_BALL" : "LEAGUE_BALL";
		GatewayApi.getInstance().queryMyCreateActivitySituations(activity.userInfo.userNbr, type,
				page, activity.pageSize, new AppointLeaguePageCallback(this, page), this);

	}
}
