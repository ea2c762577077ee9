/*
 * Handles the reply to SearchTask's removeSponsor request. On success it dismisses the dialog and
 * removes the row at the adapter's selectedIndex; on error it dismisses the dialog and shows the
 * message as a toast.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class SearchCallback extends ApiResponseHandler {

	final SearchTask task;

	SearchCallback(SearchTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		// Reads selectedIndex when the reply arrives, so it removes the row of the latest tap even
		// when an earlier tap sent this request.
		task.adapter.items.remove(task.adapter.selectedIndex);
		task.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(String code, String message) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.adapter.getContext(), message);
	}

}
