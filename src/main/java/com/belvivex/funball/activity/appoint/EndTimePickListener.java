/*
 * Receives the date picked for the end time, stores it in endTime and shows it in endTimeView
 * using AppointCreateActivity.formatDate.
 */
package com.belvivex.funball.activity.appoint;

import java.util.Date;

import com.belvivex.funball.view.timepicker.OnDateSetListener;

class EndTimePickListener implements OnDateSetListener {

  final AppointCreateActivity activity;

  EndTimePickListener(AppointCreateActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void onDateSet(Date date) {
    // The raw Date is kept so that SubmitAppointRunnable can format it as applyEndTime.
    activity.endTime = date;
    activity.endTimeView.setText(AppointCreateActivity.formatDate(date));
  }
}
