/*
 * Loads the chat between the activity creator and the current user for this activity. It does
 * nothing until creatorNbr is non-empty and a current user exists, so a call made before
 * InviteLocationCallback sets creatorNbr sends no request.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.util.CommonUtil;

class InviteListRunnable implements Runnable {
    final InviteInfoActivity activity;

    InviteListRunnable(InviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if ((!CommonUtil.isNullOrEmpty(activity.creatorNbr)) && (activity.currentUser != null)) {
            GatewayApi.getInstance().messageListByTime(activity.creatorNbr, activity.currentUser.userNbr, activity.activityNbr, "", new InviteListCallback(this), this);
        }
    }
}
