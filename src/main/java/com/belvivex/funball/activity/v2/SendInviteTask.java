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
		request.parterNbr = activity.currentUser.userNbr;
		request.activityNbr = message;
		request.parterType = "PERSONAL";
		request.creatorNbr = activity.matchInfo.creatorNbr;
		request.amount = 0.0D;
        request.payType = "OFFLINE";
        request.isPaid = true;
		GatewayApi.getInstance().activityEnroll(request, new SendInviteCallback(this), this);
	}
}
