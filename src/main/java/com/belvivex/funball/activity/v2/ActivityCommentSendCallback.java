/*
 * Handles the reply to a posted comment. The progress dialog is closed either way, and an error
 * becomes a toast of the server's text. On success the comment list is reloaded through
 * loadMessages.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class ActivityCommentSendCallback extends ApiResponseHandler {

	final ActivityCommentSendTask task;

	ActivityCommentSendCallback(ActivityCommentSendTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String responseText) {
		DialogUtils.dismissProgressDialog();

		// The first successful comment swaps the invite button for the info row, matching what
		// ActivityCommentListCallback shows for a non-empty list.
		if (this.task.activity.inviteButton.getVisibility() == View.VISIBLE) {
			this.task.activity.inviteButton.setVisibility(View.GONE);
			this.task.activity.infoRow.setVisibility(View.VISIBLE);
		}
		this.task.activity.loadMessages();
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(this.task.activity.activityContext, errorMessage);
	}
}
