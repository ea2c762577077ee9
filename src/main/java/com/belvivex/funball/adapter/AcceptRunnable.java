/*
 * Runs once the user confirms accepting an enrollment. It shows a progress dialog, then reaches
 * the owning ActivityAdapter2 through the click listener and calls markAppointmentDone with the
 * enrollment and its two status views.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DialogUtils;

class AcceptRunnable implements Runnable {

	final ConfirmAcceptClickListener parent;
	private final Enrollment appointment;
	private final View view;
	private final TextView statusView;

	AcceptRunnable(ConfirmAcceptClickListener parent, Enrollment appointment, View view, TextView statusView) {
		this.parent = parent;
		this.appointment = appointment;
		this.view = view;
		this.statusView = statusView;
	}

	@Override
	public void run() {
        // The dialog stays up until MarkDoneCallback dismisses it, on either the success or the
        // error reply.
        DialogUtils.showProgressDialog(parent.adapter.activity);
        parent.adapter.markAppointmentDone(appointment, view, statusView);
	}
}
