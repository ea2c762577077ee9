/*
 * Runnable that shows the progress dialog on LeagueDetailActivity and then calls its applyJoin
 * method.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.util.DialogUtils;

class RefreshLeagueDetailTask implements Runnable {
	final LeagueDetailActivity activity;

	RefreshLeagueDetailTask(LeagueDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		DialogUtils.showProgressDialog(activity.activityContext);
		activity.applyJoin();
	}
}
