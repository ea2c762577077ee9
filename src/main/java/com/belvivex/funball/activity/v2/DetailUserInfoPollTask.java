/*
 * A poll that reschedules itself every 20 seconds on the given Handler. It reloads the user-detail
 * messages when a receiver number and a current user are both set.
 */
package com.belvivex.funball.activity.v2;

import android.os.Handler;

import com.belvivex.funball.util.CommonUtil;

class DetailUserInfoPollTask implements Runnable {
	final DetailUserInfoActivity activity;
	private final Handler handler;

	DetailUserInfoPollTask(DetailUserInfoActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Once the activity is marked destroyed, the task stops posting itself and the polling
		// ends.
		if (!activity.destroyed) {
            if (!CommonUtil.isNullOrEmpty(activity.receiverNbr) && activity.currentUser != null) {
                activity.loadMessages();
            }
            // The task reposts even when the load was skipped, so loading starts once the receiver
            // and user become available.
            handler.postDelayed(this, 20000L);
        }
	}
}
