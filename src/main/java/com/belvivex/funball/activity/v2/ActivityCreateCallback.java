/*
 * Handles the reply to the activity-creation request sent by ActivityCreateRunnable. A successful
 * reply is parsed as JSON and the flow then joins the activity by its number. An error closes the
 * progress dialog and shows the server message as a toast.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ActivityCreateCallback extends ApiResponseHandler {
    final ActivityCreateRunnable task;

    ActivityCreateCallback(ActivityCreateRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        try {
            JSONObject object = new JSONObject(response);
            object.optJSONObject("D");
            // activityNbr is the same number the create request was sent with, so the join targets
            // the activity just created.
            task.activity.joinActivity(task.activity.activityNbr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
    }
}
