/*
 * Sends the confirm-collection request for one participant, identified by parterNbr, of the
 * adapter's activity. It attaches a MarkDoneCallback that carries the enrollment and the row's two
 * views, so the reply can update both the model and the row.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.model.Enrollment;

class MarkDoneRunnable implements Runnable {

	final ActivityAdapter2 adapter;
	private final String parterNbr;
	private final Enrollment appointment;
	private final View view;
	private final TextView statusView;

	MarkDoneRunnable(ActivityAdapter2 adapter, String parterNbr,
					 Enrollment appointment, View view, TextView statusView) {
		this.adapter = adapter;
		this.parterNbr = parterNbr;
		this.appointment = appointment;
		this.view = view;
		this.statusView = statusView;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().confirmCollection(adapter.activityNbr, parterNbr, new MarkDoneCallback(this, appointment, view, statusView), this);
    }
}
