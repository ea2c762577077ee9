/*
 * Calls getLocation on the shared user session and ignores the returned value.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.user.UserSession;

class LocateRunnable implements Runnable {

  final AppointDetailActivity activity;

  LocateRunnable(AppointDetailActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void run() {
    UserSession.getInstance().getLocation();
  }
}
