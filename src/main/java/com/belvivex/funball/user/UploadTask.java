/*
 * Runnable that sends a location update for the given user number. The LocationInfo carries
 * province, city, area and coordinates, and replies go to UploadCallback.
 */
package com.belvivex.funball.user;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.LocationInfo;

class UploadTask implements Runnable {

    final UserSession owner;

    private final String userNbr;
    private final LocationInfo position;

    UploadTask(UserSession owner, String userNbr, LocationInfo position) {
        this.owner = owner;
        this.userNbr = userNbr;
        this.position = position;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyLocation(userNbr, position, new UploadCallback(this), this);
    }
}
