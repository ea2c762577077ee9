/*
 * Asks the user to confirm accepting an enrollment, naming the participant through
 * activity_confirm_hint. If the user confirms, the AcceptRunnable given to the dialog carries the
 * enrollment and its row views on to the mark-done request.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DialogUtils;

class ConfirmAcceptClickListener implements View.OnClickListener {

	final ActivityAdapter2 adapter;
	private final Enrollment appointment;
	private final View view;
	private final TextView statusView;

	ConfirmAcceptClickListener(ActivityAdapter2 adapter, Enrollment appointment, View view, TextView statusView) {
		this.adapter = adapter;
		this.appointment = appointment;
		this.view = view;
		this.statusView = statusView;
	}

	@Override
	public void onClick(View v) {
        String message = adapter.activity.getString(R.string.activity_confirm_hint, appointment.summaryVO.nickName);
        // view is the row's confirm controls and statusView its "completed" label. Both pass down
        // unchanged so MarkDoneCallback can swap them.
        DialogUtils.showConfirmDialog(adapter.activity, message, new AcceptRunnable(this, appointment, view, statusView));
	}
}
