/*
 * Runnable that dials the invitee's mobile number from UserInviteActivity through
 * CommonUtil.callPhone.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.util.CommonUtil;

class InviteCopyTask implements Runnable {

    final UserInviteActivity activity;

    InviteCopyTask(UserInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonUtil.callPhone(activity.activityContext, activity.invitee.mobile);
    }
}
