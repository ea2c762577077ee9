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
		request.userNbr = activity.currentUser.userNbr;
		request.message = message;
		request.targetType = "PERSONAL";
		request.targetNbr = activity.matchInfo.userNbr;
		request.fee = 0.0D;
        request.payType = "OFFLINE";
        request.isInvite = true;
		GatewayApi.getInstance().sendInvite(request, new SendInviteCallback(this), this);
	}
}
