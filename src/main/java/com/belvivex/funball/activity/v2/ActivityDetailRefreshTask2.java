/*
 * Polls messages every 20 seconds (20000 ms) by reposting itself on the handler. Once the activity
 * is destroyed or is the user's own, the chain ends, since nothing here reposts it.
 */
package com.belvivex.funball.activity.v2;

import android.os.Handler;

class ActivityDetailRefreshTask2 implements Runnable {

	final ActivityDetailActivity activity;
	private final Handler handler;

	ActivityDetailRefreshTask2(ActivityDetailActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		if (!this.activity.destroyed) {
			if (!this.activity.ownActivity){
				this.activity.loadMessages();
				this.handler.postDelayed(this, 20000L);
			}
		}
	}
}
