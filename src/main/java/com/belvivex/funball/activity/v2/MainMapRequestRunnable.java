package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.LocationInfo;

class MainMapRequestRunnable implements Runnable {
    final MainMapActivity activity;
    private final String key;
    private final LocationInfo request;

    MainMapRequestRunnable(MainMapActivity activity, String key, LocationInfo request) {
        this.activity = activity;
        this.key = key;
        this.request = request;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyLocation(key, request, new SilentRequestCallback(this), this);
    }
}
