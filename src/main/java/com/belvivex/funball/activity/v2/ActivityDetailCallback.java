/*
 * Passes a completion signal on to the activity-detail screen, so that finishing the callback
 * reloads that screen's messages.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.callback.Callback;

class ActivityDetailCallback implements Callback {
	final ActivityDetailActivity activity;

	ActivityDetailCallback(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {
		activity.loadMessages();
	}
}
