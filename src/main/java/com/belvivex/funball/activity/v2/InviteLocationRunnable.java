/*
 * Requests the invite detail for the screen's message number, sports type and public flag,
 * together with the user's current location from the session; InviteLocationCallback handles the
 * reply.
 */
package com.belvivex.funball.activity.v2;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class InviteLocationRunnable implements Runnable {
    final InviteInfoActivity activity;

    InviteLocationRunnable(InviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LatLng location = UserSession.getInstance().getLocation();
        GatewayApi.getInstance().inviteDetailMessage(activity.messageNbr, activity.sportsTypeNbr, activity.isPublic, location, new InviteLocationCallback(this), this);
    }
}
