/*
 * Fills UserInviteActivity from a match query response. The parsed MatchResultResponse is stored
 * on the activity, and the match's effective time is shown through the match_duration string. An
 * address lookup starts for the match's coordinates, and the update time goes to the hint view.
 * Errors only produce a toast; no progress dialog is dismissed here.
 */
package com.belvivex.funball.activity.v2;

import com.amap.api.services.core.LatLonPoint;
import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.MatchAvailability;
import com.belvivex.funball.model.MatchResultResponse;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;

class InviteLoadCallback extends ApiResponseHandler {

    final LoadInviteTask task;

    InviteLoadCallback(LoadInviteTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        task.activity.activityDetail = new MatchResultResponse();
        // activityDetail is replaced on each response, so later reads see only the latest match.
        task.activity.activityDetail.parseMatchResult(response);
        MatchAvailability match = task.activity.activityDetail.matchResult;
        task.activity.durationView.setText(task.activity.getString(R.string.match_duration, match.effectiveTime));
        task.activity.searchAddress(new LatLonPoint(match.latitude, match.longitude));
        // Formats updateTime with the two given patterns, the full date-time one and HH:mm, for
        // the hint text.
        task.activity.hintView.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", match.updateTime, "HH:mm"));
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.showToastText(task.activity.activityContext, message);
    }
}
