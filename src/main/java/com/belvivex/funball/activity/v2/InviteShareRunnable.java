/*
 * Starts a phone call to the viewed user's mobile number, so InviteFetchCallback must have set
 * viewedUser first.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.util.CommonUtil;

class InviteShareRunnable implements Runnable {
    final InviteInfoActivity activity;

    InviteShareRunnable(InviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonUtil.callPhone(activity.activityContext, activity.viewedUser.mobile);
    }
}
