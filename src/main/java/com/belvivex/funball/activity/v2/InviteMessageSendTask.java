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
		request.senderName = this.activity.currentUser.nickName;
		request.content = this.content;
		request.senderNbr = this.activity.currentUser.nbr;
		request.receiverType = "PERSONAL";
		request.senderType = "PERSONAL";
		request.receiverNbr = this.activity.userNbr;
		request.messageType = "TEXT";
		request.activityNbr = this.activity.activityNbr;
		GatewayApi.getInstance().sendMessage(
				request,
				new InviteMessageSendCallback(this),
				this);
	}
}
