/*
 * Handles the server reply to a password change: on success it stores the new password in
 * UserPrefs, toasts and closes the screen; on error it toasts the server's description and leaves
 * the screen open for another try.
 */
package com.belvivex.funball.activity.mine.setting;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.util.DialogUtils;

class ChangePasswordCallback extends ApiResponseHandler {
	final ChangePasswordTask task;

	ChangePasswordCallback(ChangePasswordTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		UserPrefs.savePassword(task.newPassword);
		DialogUtils.showToast(task.activity.activityContext,
				R.string.password_change_successful);
		task.activity.finish();
	}

	@Override
	public void onError(String errorPattern, String desc) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, desc);
	}
};
