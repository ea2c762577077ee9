/*
 * Queries messages for the current user's number and the given sender number through GatewayApi,
 * with MessageLoadCallback handling the reply.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.api.GatewayApi;

class MessageLoadTask implements Runnable {

	final MessageActivity activity;
	
	private final String senderNbr;
	
	MessageLoadTask(MessageActivity activity, String senderNbr) {
		this.activity = activity;
		this.senderNbr = senderNbr;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().queryMessage(activity.user.userNbr, senderNbr, new MessageLoadCallback(this), this);
	}
}
