/*
 * Receives the date picked for the start time, stores it in startTime and shows it in
 * startTimeView using AppointCreateActivity.formatDate.
 */
package com.belvivex.funball.activity.appoint;

import java.util.Date;

import com.belvivex.funball.view.timepicker.OnDateSetListener;

class StartTimePickListener implements OnDateSetListener {

  final AppointCreateActivity activity;

  StartTimePickListener(AppointCreateActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void onDateSet(Date date) {
    // SubmitAppointRunnable later formats this Date as activityBeginTime.
    activity.startTime = date;
    activity.startTimeView.setText(AppointCreateActivity.formatDate(date));
  }
}
