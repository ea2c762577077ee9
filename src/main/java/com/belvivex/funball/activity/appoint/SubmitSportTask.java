package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.ApiClient;

class SubmitSportTask implements Runnable {
	final AppointChoiceSportActivity activity;

	SubmitSportTask(AppointChoiceSportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ApiClient.getInstance().submitSportsType(activity.currentUser.phone, "APPOINT_BALL", "", new SubmitSportCallback(this), this);
	}
}
