package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.UserProfile;

class SendInviteTask implements Runnable {
	final InviteInfoActivity activity;
	private final String message;

	SendInviteTask(InviteInfoActivity inviteInfoActivity, String msg) {
		this.activity = inviteInfoActivity;
		this.message = msg;
	}

	@Override
	public void run() {
		UserProfile request = new UserProfile();
		request.avatarUrl = activity.currentUser.userNbr;
		request.name = message;
		request.address = "PERSONAL";
		request.phone = activity.matchInfo.creatorNbr;
		request.score = 0.0D;
        request.remark = "OFFLINE";
        request.isVerified = true;
		GatewayApi.getInstance().activityEnroll(request, new SendInviteCallback(this), this);
	}
}
