/*
 * Builds a text chat message from the current user to ChatActivity's receiver and sends it through
 * the gateway. Both parties are typed PERSONAL and the title is the sender's nickname. No activity
 * number is set, unlike SendPersonalMessageTask.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ChatMessageRequest;

class SendChatMessageTask implements Runnable {
	final ChatActivity activity;
	private final String message;

	SendChatMessageTask(ChatActivity activity, String msg) {
		this.activity = activity;
		message = msg;
	}

	@Override
	public void run() {
		ChatMessageRequest request = new ChatMessageRequest();
        request.title = activity.currentUser.nickName;
		request.content = message;
		request.senderNbr = activity.currentUser.userNbr;
        request.senderParterType = "PERSONAL";
        request.receiverParterType = "PERSONAL";
		request.receiverNbr = activity.receiverNbr;
		request.messageTypeNbr = "TEXT";
		GatewayApi.getInstance().sendMessage(request, new SendChatMessageCallback(this), this);
	}
}
