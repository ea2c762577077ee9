/*
 * Requests the prize result for the LeagueResultActivity's activity number, with a
 * LoadResultCallback that lays out the winners when the reply arrives.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class LoadResultTask implements Runnable {
  final LeagueResultActivity activity;

  LoadResultTask(LeagueResultActivity activity) {
    this.activity = activity;
  }

  public void run() {
    GatewayApi.getInstance().activityPrizeResult(this.activity.activityNumber, new LoadResultCallback(this), this);
  }
}
