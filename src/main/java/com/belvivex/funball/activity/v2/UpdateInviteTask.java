/*
 * Sends the refusal for an invite through refuseSendMessage, passing the current user, creator,
 * message, activity and sport-type numbers from InviteInfoActivity. UpdateInviteCallback applies
 * the result.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class UpdateInviteTask implements Runnable {
	final InviteInfoActivity activity;

	UpdateInviteTask(InviteInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().refuseSendMessage(activity.currentUser.userNbr, activity.creatorNbr, activity.messageNbr,
                activity.activityNbr, activity.sportsTypeNbr, new UpdateInviteCallback(this), this);
	}
}
