/*
 * Handles the reply to the logout request; both outcomes dismiss the progress dialog and finish
 * the settings screen.
 */
package com.belvivex.funball.activity.mine.setting;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.util.DialogUtils;

class LogoutCallback extends ApiResponseHandler {

	final LogoutTask task;

	LogoutCallback(LogoutTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		// drop the stored login data before leaving
		UserPrefs.saveLogin("");
		UserPrefs.saveMoreBase("");
		// Clears the in-memory session as well as the two saved prefs; the error path below leaves
		// all three untouched while still closing the screen.
		UserSession.getInstance().resetState();
		task.activity.finish();
	}

	@Override
	public void onError(String errorPattern, String desc) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, desc);
		task.activity.finish();
	}

}
