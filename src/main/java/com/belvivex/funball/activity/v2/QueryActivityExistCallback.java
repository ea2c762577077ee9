/*
 * Reads the activityExist flag from the reply's "D" object and stores it on InviteInfoActivity. It
 * keeps the returned activityNbr only when the flag is not "0", then reloads messages and the
 * detail. An error toasts the message, and a JSON parse failure is only printed.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class QueryActivityExistCallback extends ApiResponseHandler {
	final QueryActivityExistTask task;

	QueryActivityExistCallback(QueryActivityExistTask task) {
		this.task = task;
	}

	@Override
	public void onError(String error, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
	}

	@Override
	public void onResult(String response) {
        try {
            JSONObject resultJson = new JSONObject(response);
            JSONObject dataJson = resultJson.optJSONObject("D");
            task.activity.activityExist = dataJson.optString("activityExist");
            // With a flag of "0", the activity keeps the activityNbr it already held.
            if (!task.activity.activityExist.equals("0")) {
                task.activity.activityNbr = dataJson.optString("activityNbr");
            }
            task.activity.loadMessages();
            task.activity.loadDetail();
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}
}
