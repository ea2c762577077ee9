package com.belvivex.funball.activity.v2;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.HomeQuery;
import com.belvivex.funball.user.UserSession;

class LoadLeagueListTask implements Runnable {

    final MatchActivity activity;
    private final int page;

    LoadLeagueListTask(MatchActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        LatLng location = UserSession.getInstance().getLocation();
        HomeQuery home = new HomeQuery();
        home.region = "\u5168\u56fd";
        home.activityType = "LEAGUE_BALL";
        home.category = "";
        home.latitude = location.b;
        home.longitude = location.c;
        home.page = page;
        home.pageSize = activity.pageSize;
        activity.currentPage = page;
        home.keyword = "";
        GatewayApi.getInstance().queryHomeDetail(home, new LeagueListCallback(this, page), this);
    }
}
