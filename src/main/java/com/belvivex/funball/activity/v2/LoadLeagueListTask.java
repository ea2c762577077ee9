/*
 * Builds a HomeQuery for LEAGUE_BALL activities around the user's session location and requests
 * the given page for MatchActivity. LeagueListCallback handles the reply.
 */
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
        // The session location must be non-null, since both of its coordinates are read below.
        LatLng location = UserSession.getInstance().getLocation();
        HomeQuery home = new HomeQuery();
        // City name is a fixed escaped string; sports types and search key are left empty as the
        // other filters.
        home.cityName = "\u5168\u56fd";
        home.activityType = "LEAGUE_BALL";
        home.sportsTypes = "";
        home.currentLatitude = location.latitude;
        home.currentLongitude = location.longitude;
        home.pageIndex = page;
        home.numPerPage = activity.pageSize;
        // currentPage is set before the request so the callback's pull-to-load test uses the
        // requested page.
        activity.currentPage = page;
        home.searchKey = "";
        GatewayApi.getInstance().queryHomeDetail(home, new LeagueListCallback(this, page), this);
    }
}
