/*
 * Passes a completion signal on to the user-detail screen, so that finishing the callback reloads
 * that screen's messages.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.callback.Callback;

class DetailUserInfoCallback implements Callback {
	final DetailUserInfoActivity activity;

	DetailUserInfoCallback(DetailUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {
		activity.loadMessages();
	}
}
