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
        contactInfo.name = activity.matchTime;
        contactInfo.phone = activity.sportsTypeNbr;
        contactInfo.wechat = "APPOINT_BALL";
        contactInfo.email = "PERSONAL";
        GatewayApi.getInstance().setActivitySportsType(contactInfo, new InviteCreateCallback(this), this);
    }
}
