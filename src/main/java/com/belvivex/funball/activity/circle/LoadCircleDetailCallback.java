/*
 * Receives the circle detail reply requested by LoadCircleDetailRunnable. On success it replaces
 * the activity's teamDetail and calls bindDetail to fill the screen. On failure it shows the
 * server message, and both paths close the progress dialog.
 */
package com.belvivex.funball.activity.circle;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.TeamInfo;
import com.belvivex.funball.util.DialogUtils;

class LoadCircleDetailCallback extends ApiResponseHandler {

	final LoadCircleDetailRunnable loader;

	LoadCircleDetailCallback(LoadCircleDetailRunnable loader) {
		this.loader = loader;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		// A fresh TeamInfo is built for each reply, so no object from an earlier load is reused.
		loader.activity.teamDetail = new TeamInfo();
		loader.activity.teamDetail.parse(result);
		loader.activity.bindDetail();
	}

	@Override
	public void onError(String errorCode, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(loader.activity.activityContext, msg);
	}

}
