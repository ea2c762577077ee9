package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.UserProfile;

class ActivityJoinTask implements Runnable {

	final ActivityDetailActivity activity;
	private final String content;

	ActivityJoinTask(ActivityDetailActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void run() {
		UserProfile partner = new UserProfile();
		partner.partnerNbr = this.activity.currentUser.nbr;
		partner.content = this.content;
		partner.partnerType = "PERSONAL";
		partner.creatorNbr = this.activity.activityInfo.creatorNbr;
		partner.payAmount = 0;
		partner.payType = "OFFLINE";
		partner.confirmed = true;
		GatewayApi.getInstance().activityEnroll(partner, new ActivityJoinCallback(this), this);
	}
}
