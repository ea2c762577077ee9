/*
 * Carries the entered passwords and the session's user number to GatewayApi.modifyUserPwd, with a
 * ChangePasswordCallback that reads activity and newPassword back from this task.
 */
package com.belvivex.funball.activity.mine.setting;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class ChangePasswordTask implements Runnable {

	final ChangePasswordActivity activity;
	private final String oldPassword;
	final String newPassword;

	String userNbr;

	ChangePasswordTask(ChangePasswordActivity activity, String oldPassword,
			String newPassword) {
		super();
		this.activity = activity;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
		// Captured at construction, so the user number sent is the one current when the button was
		// tapped.
		userNbr = UserSession.getInstance().loadState().userNbr;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserPwd(userNbr, oldPassword, newPassword,
				new ChangePasswordCallback(this), this);

	}

}
