/*
 * Sends a plain text message from the current user to the invite screen's userNbr, tagged with
 * that screen's activityNbr and titled with the sender's nickname. It fills the request the same
 * way ActivityCommentSendTask does, except for the receiver. InviteMessageSendCallback handles the
 * reply.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ChatMessageRequest;

class InviteMessageSendTask implements Runnable {

	final UserInviteActivity activity;
	private final String content;

	InviteMessageSendTask(UserInviteActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void run() {
		final ChatMessageRequest request = new ChatMessageRequest();
		request.title = this.activity.currentUser.nickName;
		request.content = this.content;
		request.senderNbr = this.activity.currentUser.userNbr;
		request.receiverParterType = "PERSONAL";
		request.senderParterType = "PERSONAL";
		request.receiverNbr = this.activity.userNbr;
		request.messageTypeNbr = "TEXT";
		request.activityNbr = this.activity.activityNbr;
		GatewayApi.getInstance().sendMessage(
				request,
				new InviteMessageSendCallback(this),
				this);
	}
}
