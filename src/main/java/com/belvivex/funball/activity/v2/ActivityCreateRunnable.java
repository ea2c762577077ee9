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
        request.uuid = activity.matchTime;
        request.creatorNbr = activity.matchInfo.creatorNbr;
        request.status = "0";

        int duration = 0;
        if (!CommonUtil.isNullOrEmpty(activity.matchInfo.effectiveTime)) {
            duration = Integer.parseInt(activity.matchInfo.effectiveTime);
            request.duration = duration;
        }

        String title = activity.matchInfo.sportTypeName + "活动";
        request.title = title;
        request.township = activity.township;
        request.city = activity.city;
        request.district = activity.district;
        request.addressCode = activity.addressCode;
        request.bgPic = activity.streetAddress;
        request.coverPic = activity.streetAddress;
        request.startTime = startTime;

        // The end time lies the given number of hours after the start
        Date startDate = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
        Date endDate = new Date(startDate.getTime() + duration * 60 * 60 * 1000);
        String endTime = DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm:ss");
        request.endTime = endTime;
        request.description = title;
        request.summary = title;
        request.isPublic = activity.isPublic;
        request.activityNbr = activity.formattedAddress;
        request.longitude = activity.matchInfo.longitude;
        request.latitude = activity.matchInfo.latitude;
        GatewayApi.getInstance().createActivity(request, new ActivityCreateCallback(this), this);
    }
}
