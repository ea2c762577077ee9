/*
 * Handles the login reply started by ApiResponseHandler.refreshToken. It stores the new token from
 * the "D" object in UserSession and then runs the original handler's successAction. Login errors
 * are passed back to the original handler's onError.
 */
package com.belvivex.funball.api;

import com.belvivex.funball.user.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler extends ApiResponseHandler {

	final ApiResponseHandler outer;

	LoginResponseHandler(ApiResponseHandler outer) {
		this.outer = outer;
	}

	@Override
	public void onResult(String resp) {
		try {
			JSONObject obj = new JSONObject(resp);
			JSONObject obj2 = obj.optJSONObject("D");
			String token = obj2.optString("token");
			UserSession.getInstance().setToken(token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This runs even when the token JSON could not be parsed, because it sits after the catch.
		if (outer.successAction != null)
			outer.successAction.run();
	}

	@Override
	public void onError(String errcode, String errmsg) {
		outer.onError(errcode, errmsg);
	}
}
