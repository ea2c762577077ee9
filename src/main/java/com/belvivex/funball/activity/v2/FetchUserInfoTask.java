/*
 * Asks the gateway for the detail of the activity's receiver number. The reply goes to
 * FetchUserInfoCallback, and the task itself is passed as the last argument.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class FetchUserInfoTask implements Runnable {
	final DetailUserInfoActivity activity;

	FetchUserInfoTask(DetailUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().queryUserDetail(activity.receiverNbr, new FetchUserInfoCallback(this), this);
	}
}
