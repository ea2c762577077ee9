package com.belvivex.funball.fragment;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.HomeQuery;
import com.belvivex.funball.user.UserSession;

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
    LatLng location = UserSession.getInstance().getLocation();
    HomeQuery query = new HomeQuery();
    query.cityName = fragment.city;
    query.activityType = "APPOINT_BALL";
    query.sportsTypes = ballType;
    query.currentLatitude = location.latitude;
    query.currentLongitude = location.longitude;
    query.pageIndex = page;
    query.numPerPage = fragment.pageSize;
    fragment.currentPage = page;
    query.searchKey = fragment.keyword;
    GatewayApi.getInstance().queryHomeDetail(query,
        new AppointListCallback(this, page), this);
  }

}
