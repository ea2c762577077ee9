/*
 * Sends a TEXT message from the current user to the detail screen's receiver, with both parties
 * typed PERSONAL and the sender's nickname as the title. SendPersonalMessageCallback handles the
 * reply.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ChatMessageRequest;

class SendPersonalMessageTask implements Runnable {
	final DetailUserInfoActivity activity;
	private final String message;

	SendPersonalMessageTask(DetailUserInfoActivity detailUserInfoActivity, String msg) {
		this.activity = detailUserInfoActivity;
		this.message = msg;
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
        // activityNbr is read when the task runs, not when it is built, so the value sent is
        // whatever the activity holds at that moment.
        request.activityNbr = activity.activityNbr;
		GatewayApi.getInstance().sendMessage(request, new SendPersonalMessageCallback(this), this);
	}
}
