/*
 * Asks for confirmation before removing an enrollment, naming the participant through
 * activity_delete_hint. If the user confirms, DeleteRunnable starts the removal with the
 * enrollment and the row position captured when the row was bound.
 */
package com.belvivex.funball.adapter;

import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DialogUtils;

class ConfirmDeleteClickListener implements View.OnClickListener {

	final ActivityAdapter2 adapter;
	private final Enrollment appointment;
	private final int position;

	ConfirmDeleteClickListener(ActivityAdapter2 adapter, Enrollment appointment, int position) {
		this.adapter = adapter;
		this.appointment = appointment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
        String message = adapter.activity.getString(R.string.activity_delete_hint, appointment.summaryVO.nickName);
        DialogUtils.showConfirmDialog(adapter.activity, message, new DeleteRunnable(this, appointment, position));
	}
}
