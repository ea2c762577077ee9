/*
 * Sends the given location details to the gateway as the stored location of the given user number;
 * the reply goes to a SilentRequestCallback built around this runnable.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.LocationInfo;

class MainMapRequestRunnable implements Runnable {
    final MainMapActivity activity;
    private final String userNbr;
    private final LocationInfo request;

    MainMapRequestRunnable(MainMapActivity activity, String userNbr, LocationInfo request) {
        this.activity = activity;
        this.userNbr = userNbr;
        this.request = request;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyLocation(userNbr, request, new SilentRequestCallback(this), this);
    }
}
