/*
 * Handles the reply to the join request sent by LoadCircleMembersRunnable. Success shows the
 * join-submitted string resource as a toast, and failure shows the server message. Both paths
 * dismiss the progress dialog.
 */
package com.belvivex.funball.activity.circle;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class LoadCircleMembersCallback extends ApiResponseHandler {
	
	final LoadCircleMembersRunnable loader;

	LoadCircleMembersCallback(LoadCircleMembersRunnable loader) {
		this.loader = loader;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToast(loader.activity.activityContext, R.string.team_join_submit_msg);
	}

	@Override
	public void onError(String errorCode, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(loader.activity.activityContext, msg);
	}
}
