/*
 * Handles the invitation reply. On success it toasts, stores the activity number taken from the D
 * object of the response, shows the action button disabled, and reveals the invited status. It
 * then loads the messages.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class InviteSubmitCallback extends ApiResponseHandler {

	final InviteSubmitTask task;

	InviteSubmitCallback(InviteSubmitTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String responseText) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToast(this.task.activity.activityContext, R.string.msg_invite_success);
		try {
			JSONObject jo = new JSONObject(responseText);
			jo = jo.optJSONObject("D");
			// The number is stored on the screen before loadMessages, and UserInviteListLoader
			// reads activityNbr from the screen for its message query.
			this.task.activity.activityNbr = jo.optString("activityNbr");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.task.activity.actionView.setBackgroundResource(R.drawable.bg_button5);
		this.task.activity.actionView.setClickable(false);
		this.task.activity.statusView.setText(R.string.invited);
		this.task.activity.statusLayout.setVisibility(View.VISIBLE);

		this.task.activity.loadMessages();
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(this.task.activity.activityContext, errorMessage);
	}
}
