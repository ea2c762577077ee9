/*
 * Chooses the next registration step from the phone check reply. When checkFlag in the "D" object
 * is true, it asks the owning screen to send the verification code. Otherwise it closes the
 * progress dialog and reports that the phone is already registered.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneCheckCallback extends ApiResponseHandler {
	final PhoneCheckTask owner;
	private final String phone;

    PhoneCheckCallback(PhoneCheckTask owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public void onResult(String response) {

		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(response);

			JSONObject dataObject = jsonObject.optJSONObject("D");
			// optBoolean returns false for a missing flag, which leads to the already-registered
			// branch. On success the dialog stays open for the SMS request.
			boolean isExist = dataObject.optBoolean("checkFlag");
			if (isExist) {// 需要获取验证码
                owner.owner.sendVerificationCode(phone);
			} else {
				DialogUtils.dismissProgressDialog();
				DialogUtils.showToastText(owner.owner.activityContext, owner.owner.getString(R.string.phone_already_registered));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onError(String errCode, String errMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.owner.activityContext, errMessage);
	}
}
