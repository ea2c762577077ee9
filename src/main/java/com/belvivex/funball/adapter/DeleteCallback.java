/*
 * Handles the reply to the cancel-enroll request, and either outcome dismisses the progress dialog
 * opened by DeleteRunnable. Success shows a toast, removes the row, redraws the list and refreshes
 * the participant count. Failure shows the server's message and leaves the list as it was.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.appoint.AppointDetailActivity;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class DeleteCallback extends ApiResponseHandler {

	final DeleteAppointRunnable parent;
	private final int position;

	DeleteCallback(DeleteAppointRunnable parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onResult(String content) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToast(parent.adapter.activity, R.string.activity_delete_success);

		// This removes by the index captured at bind time. Redrawing afterwards rebinds the rows,
		// so later rows get their new positions.
		parent.adapter.appointments.remove(position);
		parent.adapter.notifyDataSetChanged();

		/**
		 * Update activity appoint count.
		 */
		AppointDetailActivity activity = (AppointDetailActivity) parent.adapter.activity;
		activity.updateParticipantCount();
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(parent.adapter.activity, message);
    }
}
