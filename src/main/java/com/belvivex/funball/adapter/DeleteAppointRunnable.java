package com.belvivex.funball.adapter;

import com.belvivex.funball.api.GatewayApi;

class DeleteAppointRunnable implements Runnable {

	final ActivityAdapter2 adapter;
	private final String appointmentNbr;
	private final int position;

	DeleteAppointRunnable(ActivityAdapter2 adapter, String appointmentNbr, int position) {
		this.adapter = adapter;
		this.appointmentNbr = appointmentNbr;
		this.position = position;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().cancelEnroll(adapter.activityNbr, appointmentNbr,
				new DeleteCallback(this, position), this);
	}
}
