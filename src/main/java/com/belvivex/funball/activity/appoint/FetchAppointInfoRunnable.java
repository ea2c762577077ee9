/*
 * Requests the edit details of an existing appointment for the current user and activityNbr, with
 * a FetchAppointInfoCallback that fills the create form from the reply.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.GatewayApi;

class FetchAppointInfoRunnable implements Runnable {

  final AppointCreateActivity activity;

  FetchAppointInfoRunnable(AppointCreateActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void run() {
    GatewayApi.getInstance().appointballEditDetailQuery(activity.currentUser.userNbr, activity.activityNbr, new FetchAppointInfoCallback(this), this);
  }
}
