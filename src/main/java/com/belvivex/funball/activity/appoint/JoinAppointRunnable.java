package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.UserProfile;

class JoinAppointRunnable implements Runnable {

  final AppointDetailActivity activity;

  JoinAppointRunnable(AppointDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    UserProfile partnerInfo = new UserProfile();
    partnerInfo.avatarUrl = activity.sportInfo.userNbr;
    partnerInfo.name = activity.activityNumber;
    partnerInfo.address = activity.appoint.parterType;
    partnerInfo.score = activity.appoint.fee;
    partnerInfo.remark = "OFFLINE";
    partnerInfo.isVerified = true;
    GatewayApi.getInstance().activityEnroll(partnerInfo, new JoinAppointCallback(this), this);
  }
}
