package com.belvivex.funball.activity.mine;

class AppointLeagueRefreshTask implements Runnable {
	final MyAppointLeagueActivity activity;

	AppointLeagueRefreshTask(final MyAppointLeagueActivity activity) {
		this.activity = activity;
	}

	public void run() {
		String type = activity.isAppoint ? "APPOINT_BALL" : "LEAGUE_BALL";

	}
}
