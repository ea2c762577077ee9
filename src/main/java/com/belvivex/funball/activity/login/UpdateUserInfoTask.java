/*
 * Runnable that sends a user's location to the gateway. Its UpdateUserInfoCallback ignores the
 * reply, so nothing in the registration flow reacts to the result.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.LocationInfo;

class UpdateUserInfoTask implements Runnable {

    final RegistInputPasswordActivity activity;

    /**
     * User number the location is recorded against.
     */
    private final String userId;
    private final LocationInfo location;

    UpdateUserInfoTask(RegistInputPasswordActivity activity, String userId, LocationInfo location) {
        this.activity = activity;
        this.userId = userId;
        this.location = location;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyLocation(userId, location, new UpdateUserInfoCallback(this),this);
    }

}
