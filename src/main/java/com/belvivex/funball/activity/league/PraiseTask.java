/*
 * Sends a praise request for the LeagueDetailActivity's activity on behalf of the current user,
 * with a PraiseCallback that updates the icon and count from the reply.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class PraiseTask implements Runnable {
  final LeagueDetailActivity activity;

  PraiseTask(LeagueDetailActivity activity) {
    this.activity = activity;
  }

  public void run() {
    GatewayApi.getInstance().activityPraise(activity.activityNumber, activity.currentUser.userNbr,
      new PraiseCallback(this), this);
  }
}
