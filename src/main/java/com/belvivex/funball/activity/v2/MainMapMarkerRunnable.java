/*
 * Queries activities around the given point for the screen's selected sports type, read when the
 * request runs; MainMapMarkerCallback redraws the markers from the reply.
 */
package com.belvivex.funball.activity.v2;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.GatewayApi;

class MainMapMarkerRunnable implements Runnable {
    final MainMapActivity activity;
    private final LatLng point;

    MainMapMarkerRunnable(MainMapActivity activity, LatLng point) {
        this.activity = activity;
        this.point = point;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().queryActivityInfo(point.latitude, point.longitude, activity.sportsTypeNbr, new MainMapMarkerCallback(this), this);
    }
}
