/*
 * After the mobile number is bound, stores it in the session state and then signs in again. If a
 * password is saved, it logs in with the new phone number and that password.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.api.model.ThirdPartyUserInfo;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class PhoneBindCallback extends ApiResponseHandler {

	final PhoneBinder owner;
	
	private final String phone;
	
	PhoneBindCallback(PhoneBinder owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public void onResult(String json) {
		// The phone number is written to the session before the new login, so the login uses the
		// updated state.
		UserSession.getInstance().loadState().mobile = phone;
		
		final String password = UserPrefs.getPassword();
		if (!CommonUtil.isNullOrEmpty(password)) {
			owner.activity.login(phone, password);
		} else if (!CommonUtil.isNullOrEmpty(owner.activity.userInfo.openId)) {
			final ThirdPartyUserInfo tui = new ThirdPartyUserInfo();
			tui.wxOpenId = owner.activity.userInfo.openId;
			owner.activity.handleResponse(tui);
		}
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, msg);
	}

}
