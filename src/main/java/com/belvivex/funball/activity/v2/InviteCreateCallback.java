/*
 * Handles the reply to setting the activity's sports type. It reads the background picture from
 * the reply's D.cache object and stores it on the invite screen, where the creation request later
 * uses it. It then picks a start time and asks the screen to create the activity.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class InviteCreateCallback extends ApiResponseHandler {
    final InviteCreateRunnable task;

    InviteCreateCallback(InviteCreateRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        try {
            JSONObject object = new JSONObject(response);
            JSONObject result = object.optJSONObject("D");
            JSONObject cache = result.optJSONObject("cache");
            task.activity.bgPic = cache.optString("bgPic");

            // A start time already in the past is replaced by the current time
            Date now = new Date();
            Date startDate =  DateUtils.parseDate(task.activity.matchInfo.startTime, "yyyy-MM-dd HH:mm:ss");
            // A start equal to now counts as not past. For example, a match set for 09:00:00 and
            // opened at 10:15:30 is created with start 10:15:30, while one set for 11:00:00 keeps
            // its own time.
            String startTime = startDate.getTime() - now.getTime() >= 0 ? task.activity.matchInfo.startTime : DateUtils.formatDate(now, "yyyy-MM-dd HH:mm:ss");
            task.activity.createActivity(startTime);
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
