/*
 * Builds a ContactInfo from the stored uuid and the selected sport, fixed to "APPOINT_BALL" and
 * "PERSONAL", and sends it to the gateway.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ContactInfo;
import com.belvivex.funball.model.SportsRanking;

class SubmitAppointTask implements Runnable {
	final AppointChoiceSportActivity activity;

	SubmitAppointTask(AppointChoiceSportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ContactInfo ci = new ContactInfo();
		ci.uuid = activity.uuid;
		// Relies on LoadSportCallback having filled sportsTypes and on selectedPosition being a
		// valid index into it.
		ci.sportsType = ((SportsRanking) activity.sportsTypes.get(activity.selectedPosition)).sportsTypeNbr;
		ci.activityTypeCode = "APPOINT_BALL";
		ci.parterType = "PERSONAL";
		GatewayApi.getInstance().setActivitySportsType(ci, new AppointBgPicCallback(this), this);
	}
}
