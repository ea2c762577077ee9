/*
 * Handles the create-circle response for CircleSubmitTask. Both outcomes close the progress dialog
 * opened on submit. On success it opens CircleDetailActivity for the new circle and finishes the
 * create screen; on error it toasts the server message.
 */
package com.belvivex.funball.activity.circle;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CircleSubmitCallback extends ApiResponseHandler {

    final CircleSubmitTask submitTask;

    CircleSubmitCallback(CircleSubmitTask circleSubmitTask) {
        submitTask = circleSubmitTask;
    }

    @Override
    public void onResult(String data) {
        DialogUtils.dismissProgressDialog();
        try {
            JSONObject dataObj = new JSONObject(data);
            // The new circle number is read from the "D" object's "sportTeamNbr" and passed as the
            // "circleNbr" extra that CircleDetailActivity reads.
            JSONObject rObj = dataObj.optJSONObject("D");
            Intent intent = new Intent(submitTask.activity.activityContext, CircleDetailActivity.class);
            intent.putExtra("circleNbr", rObj.optString("sportTeamNbr"));
            submitTask.activity.startActivity(intent);
            submitTask.activity.finish();
        } catch (JSONException e) {
            // A malformed body is only logged; the dialog is already gone and the create screen
            // stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(submitTask.activity.activityContext, errorMsg);
    }
}
