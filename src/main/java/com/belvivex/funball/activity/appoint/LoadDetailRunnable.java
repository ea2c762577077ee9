/*
 * Queries the details of one APPOINT_BALL activity for the current user. It sends the session's
 * location along with the activity number and hands the reply to LoadDetailCallback.
 */
package com.belvivex.funball.activity.appoint;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ActivityQueryInfo;
import com.belvivex.funball.user.UserSession;

class LoadDetailRunnable implements Runnable {

  final AppointDetailActivity activity;

  LoadDetailRunnable(AppointDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // getLocation must return a position here, because its latitude and longitude are read
    // directly.
    LatLng position = UserSession.getInstance().getLocation();
    ActivityQueryInfo data = new ActivityQueryInfo();
    data.activityType = "APPOINT_BALL";
    data.activityNbr = activity.activityNumber;
    data.latitude = position.latitude;
    data.longitude = position.longitude;
    data.userNbr = activity.currentUser.userNbr;
    GatewayApi.getInstance().activityQuery(data, new LoadDetailCallback(this), this);
  }
}
