/*
 * Click listener that shows the progress dialog and then calls publishRounds on the
 * LeagueRoundGroupActivity it was built with.
 */
package com.belvivex.funball.activity.league;

import android.view.View;

import com.belvivex.funball.util.DialogUtils;

class RefreshClickListener implements View.OnClickListener {
  final LeagueRoundGroupActivity activity;

  RefreshClickListener(LeagueRoundGroupActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    DialogUtils.showProgressDialog(this.activity.activityContext);
    this.activity.publishRounds();
  }
}
