/*
 * Turns text HTTP replies into onResult or onError calls for subclasses. onSuccess decrypts the
 * body with DataCipher and checks it with GatewayApi.verifyResponse. It then reads the response
 * code and message from the JSON and routes on them. Transport failures go to onError with the
 * fixed code "TRS_FAIL" and a localized message. When the code reports a token error or an expired
 * login, it logs in again through a LoginResponseHandler tied to this handler, and the Runnable
 * given to setSuccessAction runs after that login succeeds.
 */
package com.belvivex.funball.api;

import com.belvivex.funball.MyApplication;
import com.belvivex.funball.R;
import com.belvivex.funball.asynchttp.TextHttpResponseHandler;
import com.belvivex.funball.crypto.DataCipher;
import com.belvivex.funball.util.LogUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiResponseHandler extends TextHttpResponseHandler {

	/**
	 * Run by LoginResponseHandler after a re-login succeeds; if setSuccessAction was never called
	 * it stays null and nothing runs after the login.
	 */
	Runnable successAction;

	private String logTag = "http";

	// token rejected or expired: log in again, then run successAction
	private void refreshToken() {
		LoginResponseHandler responseHandler = new LoginResponseHandler(this);
		GatewayApi.getInstance().login(responseHandler, null);
	}

	public void setSuccessAction(Runnable runnable) {
		this.successAction = runnable;
	}

	abstract public void onResult(String resp);

	abstract public void onError(String errcode, String errmsg);

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		LogUtils.logVerbose(logTag, "Code:" + statusCode);
		String errmsg = MyApplication.appContext
				.getString(R.string.errormsg_trs_fail);
		onError("TRS_FAIL", errmsg);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		String resp = new DataCipher().decrypt(responseString);
		boolean valid = GatewayApi.getInstance().verifyResponse(resp);
		// These defaults stay when the body is not JSON: success stays false and the code and
		// message stay empty, so such a body ends in onError with empty strings.
		boolean success = false;
		String respCode = "";
		String respMsg = "";
		try {
			JSONObject obj = new JSONObject(resp);
			respCode = GatewayApi.getRespCode(obj);
			respMsg = GatewayApi.getRespMsg(obj);
			success = GatewayApi.isSuccess(respCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Verification is checked before the success flag, so a reply that fails it goes to
		// onError even when its code means success.
		if (valid == false) {
			LogUtils.logInfo(logTag, "http resp is not valid");
			onError(respCode, respMsg);
		} else {
			if (success) {
				onResult(resp);
			} else {
				// Token errors do not reach onError here; if the re-login fails, it reports
				// through LoginResponseHandler.onError instead.
				if (respCode
						.equals("RETURN_MSG_TOKEN_ERROR")
						|| respCode
								.equals("RETURN_MSG_LOGIN_EXPIRED")) {
					refreshToken();
				} else {
					onError(respCode, respMsg);
				}
			}
			// The code is logged for verified replies only.
			LogUtils.logInfo(logTag, "respCode: " + respCode);
		}
	}
}
