/*
 * Click listener that closes the LeagueResultActivity it was built with by calling finish on it.
 */
package com.belvivex.funball.activity.league;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final LeagueResultActivity activity;

  FinishClickListener(LeagueResultActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    this.activity.finish();
  }
}
