/*
 * Requests one page of comments for the LeagueDetailActivity's league. It first records the
 * requested index on the activity, then sends it with the page size and a LoadPageCallback built
 * with the same index.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class LoadPageTask implements Runnable {
  final LeagueDetailActivity activity;
  private final int pageIndex;

  LoadPageTask(LeagueDetailActivity activity, int index) {
    this.activity = activity;
    this.pageIndex = index;
  }

  public void run() {
    // LoadPageCallback compares this stored index against commentCount, so it has to be set before
    // the request.
    this.activity.pageIndex = this.pageIndex;
    GatewayApi.getInstance().commentNext(this.activity.activityNumber,
        this.activity.league.sportsTypeNbr,
        this.activity.pageIndex, this.activity.pageSize, new LoadPageCallback(this, pageIndex), this);
  }
}
