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
		partner.avatarUrl = this.activity.currentUser.userNbr;
		partner.name = this.content;
		partner.address = "PERSONAL";
		partner.phone = this.activity.activityInfo.creatorNbr;
		partner.score = 0;
		partner.remark = "OFFLINE";
		partner.isVerified = true;
		GatewayApi.getInstance().activityEnroll(partner, new ActivityJoinCallback(this), this);
	}
}
