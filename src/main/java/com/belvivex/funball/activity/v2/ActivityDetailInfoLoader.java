/*
 * Runnable that requests this activity's chat users, keyed by the activity's creatorNbr and
 * activityNbr, and passes the reply to ActivityDetailInfoCallback.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class ActivityDetailInfoLoader implements Runnable {

	final ActivityDetailActivity activity;

	ActivityDetailInfoLoader(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().queryChatUserList(
				this.activity.activityInfo.creatorNbr,
				this.activity.activityNbr,
				new ActivityDetailInfoCallback(this),
				this);
	}
}
