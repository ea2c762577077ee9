/*
 * Fetches one page of comments for the loaded appointment and hands the reply to a
 * LoadPageCallback that carries the same page number.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.GatewayApi;

class LoadPageRunnable implements Runnable {

  final AppointDetailActivity activity;

  private final int page;

  LoadPageRunnable(AppointDetailActivity activity, int page) {
    this.activity = activity;
    this.page = page;
  }

  @Override
  public void run() {
    // currentPage is set before the call because the request reads it and the callback compares it
    // with commentSize.
    activity.currentPage = page;
    GatewayApi.getInstance().commentNext(activity.activityNumber, activity.appoint.sportsTypeNbr,
        activity.currentPage, activity.pageSize, new LoadPageCallback(this, page), this);
  }
}
