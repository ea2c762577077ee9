package com.belvivex.funball.fragment;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.HomeQuery;
import com.belvivex.funball.user.UserSession;

class LeagueLoadRunnable implements Runnable {
  final LeagueListFragment fragment;
  private final int page;

  LeagueLoadRunnable(LeagueListFragment fragment, int page) {
    this.fragment = fragment;
    this.page = page;
  }

  public void run() {
    LatLng location = UserSession.getInstance().getLocation();
    HomeQuery query = new HomeQuery();
    query.cityName = fragment.cityName;
    query.activityType = "LEAGUE_BALL";
    query.sportsTypes = "";
    query.currentLatitude = location.latitude;
    query.currentLongitude = location.longitude;
    query.pageIndex = page;
    query.numPerPage = fragment.pageSize;
    fragment.pageIndex = page;
    query.searchKey = fragment.keyword;
    GatewayApi.getInstance().queryHomeDetail(query,
        new LeagueListCallback(this, page), this);
  }
}
