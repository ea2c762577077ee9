/*
 * Sends the praise request for this activity and the current user, with a PraiseStatusCallback
 * that updates the icon and count from the reply.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.GatewayApi;

class PraiseStatusRunnable implements Runnable {

  final AppointDetailActivity activity;

  PraiseStatusRunnable(AppointDetailActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void run() {
    GatewayApi.getInstance().activityPraise(activity.activityNumber, activity.currentUser.userNbr, new PraiseStatusCallback(this), this);
  }
}
