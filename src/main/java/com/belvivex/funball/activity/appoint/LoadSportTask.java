package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.ApiClient;

class LoadSportTask implements Runnable {
	final AppointChoiceSportActivity activity;

	LoadSportTask(AppointChoiceSportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ApiClient.getInstance().getSportsTypes(activity.currentUser.phone, "APPOINT_BALL", "", "", new LoadSportCallback(this), this);
	}
}
