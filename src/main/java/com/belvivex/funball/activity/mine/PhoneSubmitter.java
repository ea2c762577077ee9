/*
 * Runnable that registers the given ThirdPartyUserInfo through the gateway, with
 * PhoneSubmitCallback handling the reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ThirdPartyUserInfo;

class PhoneSubmitter implements Runnable {

	final EditPhoneActivity activity;
	
	private final ThirdPartyUserInfo user;
	
	PhoneSubmitter(EditPhoneActivity activity, ThirdPartyUserInfo user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().userThirdPartyRegister(user, 
				new PhoneSubmitCallback(this), this);
	}
	
}
