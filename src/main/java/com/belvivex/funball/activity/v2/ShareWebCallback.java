/*
 * Parses the share query result into a SportsStats on ShareWebActivity. It builds shareText by
 * filling the format's three placeholders, in order, with sport type name, duration and calorie.
 * Errors show a toast after the progress dialog is dismissed.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.SportsStats;
import com.belvivex.funball.util.DialogUtils;

class ShareWebCallback extends ApiResponseHandler {

    final LoadShareWebTask task;

    ShareWebCallback(LoadShareWebTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        DialogUtils.dismissProgressDialog();
        task.activity.activityInfo = new SportsStats();
        task.activity.activityInfo.parse(response);
        task.activity.shareText = String.format("我参与%s活动，用时%s小时，消耗%s卡路里。今天你瘦了吗？",
                task.activity.activityInfo.sportsTypeName,
                task.activity.activityInfo.duration,
                task.activity.activityInfo.calorie);
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
    }
}
