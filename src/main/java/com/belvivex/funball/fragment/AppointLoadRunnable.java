package com.belvivex.funball.fragment;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.HomeQuery;

class AppointLoadRunnable implements Runnable {
  private final int page;

  final HomeFragment fragment;
  private final String ballType;

  AppointLoadRunnable(HomeFragment fragment, String ballType, int page) {
    this.fragment = fragment;
    this.ballType = ballType;
    this.page = page;
  }

  public void run() {
    HomeQuery query = new HomeQuery();
    query.cityName = fragment.city;
    query.activityType = "APPOINT_BALL";
    query.sportsTypes = ballType;
    query.pageIndex = page;
    query.numPerPage = fragment.pageSize;
    fragment.pageIndex2 = page;
    query.searchKey = fragment.keyword;
    GatewayApi.getInstance().queryHomeDetail(query,
        new AppointListCallback(this, page), this);
  }

}
