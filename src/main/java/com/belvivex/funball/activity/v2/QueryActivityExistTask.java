/*
 * Asks the gateway about an activity using the match creator number, sport type and activity
 * number from InviteInfoActivity. QueryActivityExistCallback applies the answer.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class QueryActivityExistTask implements Runnable {
	final InviteInfoActivity activity;

	QueryActivityExistTask(InviteInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().queryActivityByNbr(activity.matchInfo.creatorNbr, activity.sportsTypeNbr, activity.activityNbr, new QueryActivityExistCallback(this), this);
	}
}
