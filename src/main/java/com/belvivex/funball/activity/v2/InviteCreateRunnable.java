/*
 * Sends the activity's sports type to the gateway, tagging the stored uuid and sports type number
 * with the fixed APPOINT_BALL activity code and PERSONAL partner type; InviteCreateCallback
 * continues the creation flow from the reply.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ContactInfo;

class InviteCreateRunnable implements Runnable {
    final InviteInfoActivity activity;

    InviteCreateRunnable(InviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.uuid = activity.uuid;
        contactInfo.sportsType = activity.sportsTypeNbr;
        contactInfo.activityTypeCode = "APPOINT_BALL";
        contactInfo.parterType = "PERSONAL";
        GatewayApi.getInstance().setActivitySportsType(contactInfo, new InviteCreateCallback(this), this);
    }
}
