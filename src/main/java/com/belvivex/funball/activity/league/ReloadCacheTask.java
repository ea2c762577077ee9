package com.belvivex.funball.activity.league;

import com.belvivex.funball.user.UserSession;

class ReloadCacheTask implements Runnable {
	final LeagueDetailActivity activity;

	ReloadCacheTask(LeagueDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		UserSession.getInstance().getLocation();
	}
}
