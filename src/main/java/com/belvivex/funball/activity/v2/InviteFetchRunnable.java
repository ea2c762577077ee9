/*
 * Requests the profile of the match creator by matchInfo.creatorNbr, so matchInfo must already be
 * loaded; InviteFetchCallback consumes the reply.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class InviteFetchRunnable implements Runnable {
    final InviteInfoActivity activity;

    InviteFetchRunnable(InviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().queryUserDetail(activity.matchInfo.creatorNbr, new InviteFetchCallback(this), this);
    }
}
