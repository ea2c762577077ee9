/*
 * Passes a completion signal on to the invite-info screen, so that finishing the callback reloads
 * that screen's messages.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.callback.Callback;

class InviteInfoCallback implements Callback {
	final InviteInfoActivity activity;

	InviteInfoCallback(InviteInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {
		activity.loadMessages();
	}
}
