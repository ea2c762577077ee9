/*
 * Builds an enrollment request for the current user in the LeagueDetailActivity's league, marked
 * as paid offline for the league fee, and sends it through GatewayApi with an ApplyJoinCallback
 * for the reply.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.UserProfile;

class ApplyJoinTask implements Runnable {
  final LeagueDetailActivity activity;

  ApplyJoinTask(LeagueDetailActivity activity) {
    this.activity = activity;
  }

  public void run() {
    UserProfile profile = new UserProfile();
    profile.parterNbr = this.activity.currentUser.userNbr;
    profile.activityNbr = this.activity.activityNumber;
    profile.parterType = this.activity.league.parterType;
    // The fee string must parse as a decimal number, or parseDouble throws before any request is
    // sent.
    profile.amount = Double.parseDouble(this.activity.league.fee);
    profile.payType = "OFFLINE";
    profile.isPaid = true;
    GatewayApi.getInstance().activityEnroll(profile, new ApplyJoinCallback(this), this);
  }
}
