/*
 * Handles the reply to ActivityListAdapter3's unfollow request. On success it dismisses the
 * progress dialog, removes the row at the captured position, refreshes the list and decrements
 * followCount. On error it dismisses the dialog and shows the server message as a toast.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class JoinActivityCallback extends ApiResponseHandler {

	final JoinActivityTask task;
	private final int position;

	JoinActivityCallback(JoinActivityTask task, int position) {
		this.task = task;
		this.position = position;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		// If the position is no longer inside the list, remove throws IndexOutOfBoundsException.
		task.adapter.items.remove(position);
		task.adapter.notifyDataSetChanged();
		task.adapter.userInfo.followCount -= 1;
	}

	@Override
	public void onError(String code, String message) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.adapter.getContext(), message);
	}

}
