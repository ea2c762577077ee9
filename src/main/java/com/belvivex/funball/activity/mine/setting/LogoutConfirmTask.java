/*
 * Runs as the action of the logout confirm dialog: shows the progress dialog, then calls logout
 * with the session's user number and an empty equipment number.
 */
package com.belvivex.funball.activity.mine.setting;

import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DialogUtils;

class LogoutConfirmTask implements Runnable {
	final MySettingActivity activity;

	LogoutConfirmTask(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DialogUtils.showProgressDialog(activity.activityContext);
		
		activity.logout(UserSession.getInstance().loadState().userNbr, "");
		 
	}
}
