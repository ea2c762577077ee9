/*
 * Sends the cancel-enroll request for one participant of the adapter's activity. A DeleteCallback
 * is attached that knows which row of appointments to drop on success.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.api.GatewayApi;

class DeleteAppointRunnable implements Runnable {

	final ActivityAdapter2 adapter;
	private final String parterNbr;
	private final int position;

	DeleteAppointRunnable(ActivityAdapter2 adapter, String parterNbr, int position) {
		this.adapter = adapter;
		this.parterNbr = parterNbr;
		this.position = position;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().cancelEnroll(adapter.activityNbr, parterNbr,
				new DeleteCallback(this, position), this);
	}
}
