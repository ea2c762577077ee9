/*
 * Sends the invitation through inviteMessage. It goes from the current user to the invitee for the
 * screen's sports type, with the public flag and text given at construction, and
 * InviteSubmitCallback handles the reply.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class InviteSubmitTask implements Runnable {

	final UserInviteActivity activity;
	private final boolean isPublic;
	private final String content;

	InviteSubmitTask(UserInviteActivity activity, boolean isPublic, String content) {
		this.activity = activity;
		this.isPublic = isPublic;
		this.content = content;
	}

	@Override
	public void run() {
		// 邀请该用户
		GatewayApi.getInstance().inviteMessage(
				activity.currentUser.userNbr,
				activity.invitee.userNbr,
				activity.sportsTypeNbr,
				this.isPublic,
				this.content,
				new InviteSubmitCallback(this),
				this);
	}
}
