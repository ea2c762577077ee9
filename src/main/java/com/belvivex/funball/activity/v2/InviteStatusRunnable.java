/*
 * Logs an analytics event naming the selected sports type and shows a progress dialog. It then
 * either joins the existing activity or starts choosing a sports type to create one.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.R;
import com.belvivex.funball.constant.ResourceMapper;
import com.belvivex.funball.util.AnalyticsHelper;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class InviteStatusRunnable implements Runnable {
    final InviteInfoActivity activity;

    InviteStatusRunnable(InviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String eventParam = activity.getString(R.string.umeng_share_message, ResourceMapper.getName(activity.sportsTypeNbr));
        AnalyticsHelper.logEvent(activity.activityContext, eventParam);
        DialogUtils.showProgressDialog(activity.activityContext);

        // Nothing is sent when activityExist is null or empty, and the dialog shown above stays
        // open; any value other than "0" means join.
        if (!CommonUtil.isNullOrEmpty(activity.activityExist)) {
            if (!activity.activityExist.equals("0")) {
                activity.joinActivity(activity.activityNbr);
            } else {
                activity.chooseSportsType();
            }
        }
    }
}
