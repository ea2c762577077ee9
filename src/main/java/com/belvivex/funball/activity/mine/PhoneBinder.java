/*
 * Runnable that binds a mobile number to the user of EditPhoneActivity. The same number goes to
 * PhoneBindCallback so that the callback can store it and log in with it.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class PhoneBinder implements Runnable {

	final EditPhoneActivity activity;
	
	private final String phone;
	
	PhoneBinder(EditPhoneActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserMobile(activity.userInfo.userNbr, phone, 
				new PhoneBindCallback(this, phone), this);
	}

}
