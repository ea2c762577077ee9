/*
 * On success, records the chosen gender in userInfo, sets result code 11 and closes
 * EditGenderActivity. On error, shows the server's message and keeps the screen open.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class GenderUpdateCallback extends ApiResponseHandler {

	final GenderUpdater owner;
	
	GenderUpdateCallback(GenderUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		DialogUtils.dismissProgressDialog();
		
		// The gender is read from the radio buttons when the reply arrives, not from the value
		// that was sent. If neither button is checked, userInfo.gender is left unchanged.
		if (owner.activity.maleButton.isChecked()) {
			owner.activity.userInfo.gender = "MALE";
		} else if (owner.activity.femaleButton.isChecked()) {
			owner.activity.userInfo.gender = "FEMALE";
		}
		
		owner.activity.setResult(11);
		owner.activity.finish();
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, msg);
	}

}
