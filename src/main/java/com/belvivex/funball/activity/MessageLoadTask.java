package com.belvivex.funball.activity;

import com.belvivex.funball.api.GatewayApi;

class MessageLoadTask implements Runnable {

	final MessageActivity activity;
	
	private final String messageContent;
	
	MessageLoadTask(MessageActivity activity, String messageContent) {
		this.activity = activity;
		this.messageContent = messageContent;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().queryMessage(activity.user.userNbr, messageContent, new MessageLoadCallback(this), this);
	}
}
