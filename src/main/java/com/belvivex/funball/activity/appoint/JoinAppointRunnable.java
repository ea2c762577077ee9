/*
 * Builds an enrollment request from the current user, the activity number, and the appointment's
 * partner type and fee, marked as paid offline. It sends the request through activityEnroll with a
 * JoinAppointCallback.
 */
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
    partnerInfo.parterNbr = activity.currentUser.userNbr;
    partnerInfo.activityNbr = activity.activityNumber;
    partnerInfo.parterType = activity.appoint.parterType;
    // The fee comes from the loaded detail, so appoint must already be set, as LoadDetailCallback
    // does.
    partnerInfo.amount = activity.appoint.fee;
    partnerInfo.payType = "OFFLINE";
    partnerInfo.isPaid = true;
    GatewayApi.getInstance().activityEnroll(partnerInfo, new JoinAppointCallback(this), this);
  }
}
