/*
 * Runnable that calls getLocation on the user session, shows the progress dialog, and then runs a
 * LeagueBallPostTask for the same LeagueDetailActivity on the current thread.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DialogUtils;

class ReloadCacheTask implements Runnable {
	final LeagueDetailActivity activity;

	ReloadCacheTask(LeagueDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		UserSession.getInstance().getLocation();
		DialogUtils.showProgressDialog(activity.activityContext);
		new LeagueBallPostTask(activity).run();
	}
}
