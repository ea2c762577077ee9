/*
 * Builds a plain text chat message from the current user to the activity's receiverNbr, tagged
 * with the activity number and titled with the sender's nickname. It sends the message through the
 * gateway, and ActivityCommentSendCallback handles the reply.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ChatMessageRequest;

class ActivityCommentSendTask implements Runnable {

	final ActivityDetailActivity activity;
	private final String content;

	ActivityCommentSendTask(ActivityDetailActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void run() {
		final ChatMessageRequest request = new ChatMessageRequest();
		request.title = this.activity.currentUser.nickName;
		request.content = this.content;
		request.senderNbr = this.activity.currentUser.userNbr;
		// Sender and receiver are both marked as personal parties.
		request.receiverParterType = "PERSONAL";
		request.senderParterType = "PERSONAL";
		request.receiverNbr = this.activity.receiverNbr;
		request.messageTypeNbr = "TEXT";
		request.activityNbr = this.activity.activityNbr;
		GatewayApi.getInstance().sendMessage(
				request,
				new ActivityCommentSendCallback(this),
				this);
	}
}
