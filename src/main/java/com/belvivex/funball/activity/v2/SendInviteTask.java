/*
 * Enrolls the current user in the given activity as a PERSONAL participant of the match creator,
 * with amount 0, OFFLINE payment and paid set to true. The activity number comes from the
 * constructor, not from the activity's own field. SendInviteCallback updates the screen.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.UserProfile;

class SendInviteTask implements Runnable {
	final InviteInfoActivity activity;
	private final String activityNbr;

	SendInviteTask(InviteInfoActivity inviteInfoActivity, String activityNbr) {
		this.activity = inviteInfoActivity;
		this.activityNbr = activityNbr;
	}

	@Override
	public void run() {
		UserProfile request = new UserProfile();
		request.parterNbr = activity.currentUser.userNbr;
		request.activityNbr = activityNbr;
		request.parterType = "PERSONAL";
		request.creatorNbr = activity.matchInfo.creatorNbr;
		request.amount = 0.0D;
        request.payType = "OFFLINE";
        request.isPaid = true;
		GatewayApi.getInstance().activityEnroll(request, new SendInviteCallback(this), this);
	}
}
