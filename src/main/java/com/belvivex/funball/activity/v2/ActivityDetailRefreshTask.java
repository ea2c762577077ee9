/*
 * Runnable that dials the phone number held in the activity's activityInfo through
 * CommonUtil.callPhone, using the activity's context.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.util.CommonUtil;

class ActivityDetailRefreshTask implements Runnable {

    final ActivityDetailActivity activity;

    ActivityDetailRefreshTask(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonUtil.callPhone(activity.activityContext, activity.activityInfo.phoneNo);
    }
}
