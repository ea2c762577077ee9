package com.belvivex.funball.user;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.LocationInfo;

class UploadTask implements Runnable {

    final UserSession owner;

    private final String username;
    private final LocationInfo position;

    UploadTask(UserSession owner, String username, LocationInfo position) {
        this.owner = owner;
        this.username = username;
        this.position = position;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyLocation(username, position, new UploadCallback(this), this);
    }
}
