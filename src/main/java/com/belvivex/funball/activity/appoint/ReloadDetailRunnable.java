/*
 * Shows the progress dialog on the detail screen, then calls its joinAppoint method.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.util.DialogUtils;

class ReloadDetailRunnable implements Runnable {

  final AppointDetailActivity activity;

  ReloadDetailRunnable(AppointDetailActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void run() {
    DialogUtils.showProgressDialog(activity.activityContext);
    activity.joinAppoint();
  }
}
