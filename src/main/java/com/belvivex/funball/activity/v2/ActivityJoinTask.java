/*
 * Enrolls the current user in the given activity as a personal participant. The request carries a
 * zero amount, offline payment, the paid flag set and the activity's creatorNbr.
 * ActivityJoinCallback handles the reply.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.UserProfile;

class ActivityJoinTask implements Runnable {

	final ActivityDetailActivity activity;
	private final String activityNbr;

	ActivityJoinTask(ActivityDetailActivity activity, String activityNbr) {
		this.activity = activity;
		this.activityNbr = activityNbr;
	}

	@Override
	public void run() {
		UserProfile partner = new UserProfile();
		partner.parterNbr = this.activity.currentUser.userNbr;
		partner.activityNbr = this.activityNbr;
		partner.parterType = "PERSONAL";
		partner.creatorNbr = this.activity.activityInfo.creatorNbr;
		partner.amount = 0;
		partner.payType = "OFFLINE";
		partner.isPaid = true;
		GatewayApi.getInstance().activityEnroll(partner, new ActivityJoinCallback(this), this);
	}
}
