/*
 * Handles the reply to the confirm-collection request, and either outcome dismisses the progress
 * dialog opened by AcceptRunnable. Success shows a toast, marks the enrollment paid and swaps the
 * row's views. Failure shows the server's message and leaves the row untouched.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DialogUtils;

class MarkDoneCallback extends ApiResponseHandler {

	final MarkDoneRunnable parent;
	private final Enrollment appointment;
	private final View view;
	private final TextView statusView;

	MarkDoneCallback(MarkDoneRunnable parent, Enrollment appointment, View view, TextView statusView) {
		this.parent = parent;
		this.appointment = appointment;
		this.view = view;
		this.statusView = statusView;
	}

	@Override
	public void onResult(String content) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToast(parent.adapter.activity, R.string.activity_confirm_success);

		// Updating the model keeps later rebinds consistent: with isPaid set, getView shows the
		// creator the "completed" label for this row.
		appointment.isPaid = true;

		// The two views are swapped directly instead of redrawing the whole list through
		// notifyDataSetChanged.
		view.setVisibility(View.GONE);
		statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(parent.adapter.activity, message);
    }
}
