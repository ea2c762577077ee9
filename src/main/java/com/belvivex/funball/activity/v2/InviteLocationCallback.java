/*
 * Makes the invite detail reply the invite screen's match info and copies its creator and activity
 * numbers onto the screen, where later requests read them. It then shows the start time and asks
 * whether the activity already exists, so those numbers are set before that check.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.NearbyActivity;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;

import java.util.Date;

class InviteLocationCallback extends ApiResponseHandler {
    final InviteLocationRunnable task;

    InviteLocationCallback(InviteLocationRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        task.activity.matchInfo = new NearbyActivity();
        task.activity.matchInfo.parse(response);
        task.activity.creatorNbr = task.activity.matchInfo.creatorNbr;
        task.activity.activityNbr = task.activity.matchInfo.activityNbr;
        Date startDate = DateUtils.parseDate(task.activity.matchInfo.startTime, "yyyy-MM-dd HH:mm:ss");
        // Only the clock part is shown: a start of 18:30:00 displays as 18:30.
        String startTime = DateUtils.formatDate(startDate, "HH:mm");
        task.activity.startTimeView.setText(startTime);
        task.activity.queryActivityExist();
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
    }
}
