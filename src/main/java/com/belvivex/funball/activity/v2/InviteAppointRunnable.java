/*
 * Asks the gateway to choose a sports type for the match's user-detail number under the fixed
 * APPOINT_BALL activity code, so matchInfo must already be loaded; InviteAppointCallback takes the
 * reply.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class InviteAppointRunnable implements Runnable {
    final InviteInfoActivity activity;

    InviteAppointRunnable(InviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().chooseSportsType(activity.matchInfo.userDetail.nbr, "APPOINT_BALL", "", "", new InviteAppointCallback(this), this);
    }
}
