/*
 * Builds an activity-creation request from the invite screen's match details, location and
 * background picture, then sends it through the gateway, and ActivityCreateCallback handles the
 * reply. The end of the apply window is the start time plus the match's effective time in hours.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.AppointballInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;

import java.util.Date;

class ActivityCreateRunnable implements Runnable {
    final InviteInfoActivity activity;
    private final String startTime;

    ActivityCreateRunnable(InviteInfoActivity activity, String startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        AppointballInfo request = new AppointballInfo();
        request.uuid = activity.uuid;
        request.userNbr = activity.matchInfo.creatorNbr;
        request.isEdit = "0";

        // Stays 0 when effectiveTime is null or empty, so request.duration keeps its default and
        // the end time equals the start time; a non-numeric value makes parseInt throw.
        int duration = 0;
        if (!CommonUtil.isNullOrEmpty(activity.matchInfo.effectiveTime)) {
            duration = Integer.parseInt(activity.matchInfo.effectiveTime);
            request.duration = duration;
        }

        String title = activity.matchInfo.sportTypeName + "活动";
        request.activityName = title;
        request.province = activity.province;
        request.city = activity.city;
        request.area = activity.district;
        request.address = activity.address;
        request.sportsBgPic = activity.bgPic;
        request.sportsSmallBgPic = activity.bgPic;
        request.activityBeginTime = startTime;

        // The end time lies the given number of hours after the start
        Date startDate = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
        // Hours are turned into milliseconds: with a start of 18:00:00 and effectiveTime "2", 2 *
        // 3,600,000 = 7,200,000 ms is added and the end time is 20:00:00.
        Date endDate = new Date(startDate.getTime() + duration * 60 * 60 * 1000);
        String endTime = DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm:ss");
        request.applyEndTime = endTime;
        request.wordDescFormatter = title;
        request.activityAfterword = title;
        request.isPublic = activity.isPublic;
        request.activityNbr = activity.activityNbr;
        request.lng = activity.matchInfo.longitude;
        request.lat = activity.matchInfo.latitude;
        GatewayApi.getInstance().appointballDistribute(request, new ActivityCreateCallback(this), this);
    }
}
