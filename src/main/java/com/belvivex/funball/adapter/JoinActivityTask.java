/*
 * Runnable that sends deleteFans with one team id and the adapter's user number. It gives
 * JoinActivityCallback the row position to remove if the request succeeds.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.api.GatewayApi;

class JoinActivityTask implements Runnable {

	final ActivityListAdapter3 adapter;
	private final String activityId;
	private final int position;

	JoinActivityTask(ActivityListAdapter3 adapter, String activityId, int position) {
		this.adapter = adapter;
		this.activityId = activityId;
		this.position = position;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().deleteFans(activityId, adapter.userInfo.userNbr,
				new JoinActivityCallback(this, position), this);
	}

}
