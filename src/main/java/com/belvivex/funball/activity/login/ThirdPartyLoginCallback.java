/*
 * Handles the profile reply after registration. It applies the reply to the in-memory user and
 * saves it to preferences. It then binds the stored account to the user number when both are
 * non-empty.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class ThirdPartyLoginCallback extends ApiResponseHandler {
	final PostRegisterFetchTask owner;

    ThirdPartyLoginCallback(PostRegisterFetchTask owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String response) {
		UserInfo userInfo = UserSession.getInstance().loadState();
		userInfo.setMoreBase(response);
		UserPrefs.saveMoreBase(response);

		String account = UserSession.getAccount();

		// If either value is empty, no further request is made and no message is shown.
		if (!CommonUtil.isNullOrEmpty(account) && !CommonUtil.isNullOrEmpty(userInfo.userNbr)) {
			this.owner.activity.bindAccount(userInfo.userNbr, account);
		}
	}

	@Override
	public void onError(String errCode, String errMessage) {
		DialogUtils.dismissProgressDialog();

		// 错误提示
		DialogUtils.showToastText(this.owner.activity.activityContext, errMessage);
	}
}
