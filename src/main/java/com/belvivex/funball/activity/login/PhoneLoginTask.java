/*
 * Action of the phone-login confirm dialog: it shows the progress dialog, then runs the login
 * screen's forgot-password request for the phone.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.util.DialogUtils;

class PhoneLoginTask implements Runnable {
	final LoginActivity owner;
	private final String phone;

    PhoneLoginTask(LoginActivity owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public void run() {
		DialogUtils.showProgressDialog(this.owner.activityContext);
        this.owner.sendPasswordReset(phone);
	}
}
