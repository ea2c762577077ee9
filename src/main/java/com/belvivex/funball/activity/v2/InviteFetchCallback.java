/*
 * Stores the parsed creator profile as the invite screen's viewedUser, lets the screen fill its
 * match info, then reverse-geocodes the match coordinates. viewedUser must be set before
 * InviteShareRunnable runs, because that runnable dials the user's mobile. Errors close the
 * progress dialog and toast the message.
 */
package com.belvivex.funball.activity.v2;

import com.amap.api.services.core.LatLonPoint;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

class InviteFetchCallback extends ApiResponseHandler {
    final InviteFetchRunnable task;

    InviteFetchCallback(InviteFetchRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        task.activity.viewedUser = new UserInfo();
        task.activity.viewedUser.parse(response);
        task.activity.fillMatchInfo();
        task.activity.reverseGeocode(new LatLonPoint(task.activity.matchInfo.latitude, task.activity.matchInfo.longitude));
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
    }
}
