/*
 * When signalled done, reloads the activity's messages for its current senderNbr.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.callback.Callback;

class MessageRefreshCallback implements Callback {

	final MessageActivity activity;
	
	MessageRefreshCallback(MessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDone() {
		activity.loadMessages(activity.senderNbr);
	}
}
