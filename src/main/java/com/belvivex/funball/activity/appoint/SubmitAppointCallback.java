/*
 * Handles the reply to a create or edit submission. In edit mode it returns the updated appoint to
 * the caller with result code 10. Otherwise it reads the new activityNbr from the reply and opens
 * that activity's detail screen. The create screen finishes in both branches, even when the reply
 * cannot be parsed.
 */
package com.belvivex.funball.activity.appoint;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitAppointCallback extends ApiResponseHandler {

  final SubmitAppointRunnable parent;

  SubmitAppointCallback(SubmitAppointRunnable parent) {
    this.parent = parent;
  }

  @Override
  public void onResult(String result) {
    DialogUtils.dismissProgressDialog();
    if (parent.activity.isEdit) {
      Intent intent = new Intent();
      // SubmitAppointRunnable has already copied the form values onto appoint, so the caller
      // receives the edited values without this code parsing the reply.
      intent.putExtra("BAppoint", parent.activity.appoint);
      parent.activity.setResult(10, intent);
    } else {
      try {
        JSONObject jsonObject = new JSONObject(result);
        JSONObject desc = jsonObject.optJSONObject("D");
        String actNbr = desc.optString("activityNbr");
        Intent intent = new Intent(parent.activity.activityContext, AppointDetailActivity.class);
        intent.putExtra("activityNbr", actNbr);
        parent.activity.startActivity(intent);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    parent.activity.finish();
  }

  @Override
  public void onError(String errorCode, String errorMessage) {
    DialogUtils.dismissProgressDialog();
    // On error the screen is not finished, so the form stays filled in.
    DialogUtils.showToastText(parent.activity.activityContext, errorMessage);
  }
}
