/*
 * Runs once the delete is confirmed. It shows a progress dialog, then asks the adapter to cancel
 * the enrollment of the appointment's partner at the given row. DeleteCallback later dismisses the
 * dialog.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DialogUtils;

class DeleteRunnable implements Runnable {

	final ConfirmDeleteClickListener parent;
	private final Enrollment appointment;
	private final int position;

	DeleteRunnable(ConfirmDeleteClickListener parent, Enrollment appointment, int position) {
		this.parent = parent;
		this.appointment = appointment;
		this.position = position;
	}

	@Override
	public void run() {
        DialogUtils.showProgressDialog(parent.adapter.activity);
        parent.adapter.deleteAppointment(appointment.parterNbr, position);
	}
}
