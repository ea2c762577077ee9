/*
 * Runnable that asks the gateway for the messages between the current user and the activity's
 * receiverNbr for this activity number, handing the reply to ActivityCommentListCallback.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class ActivityCommentListLoader implements Runnable {

	final ActivityDetailActivity activity;

	ActivityCommentListLoader(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().messageListByTime(
				this.activity.currentUser.userNbr,
				this.activity.receiverNbr,
				this.activity.activityNbr,
				"",
				new ActivityCommentListCallback(this),
				this);
	}
}
