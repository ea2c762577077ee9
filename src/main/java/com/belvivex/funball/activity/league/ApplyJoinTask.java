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
    profile.avatarUrl = this.activity.currentUser.userNbr;
    profile.name = this.activity.activityNumber;
    profile.address = this.activity.league.parterType;
    profile.score = Double.parseDouble(this.activity.league.fee);
    profile.remark = "OFFLINE";
    profile.isVerified = true;
    GatewayApi.getInstance().activityEnroll(profile, new ApplyJoinCallback(this), this);
  }
}
