package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.LocationInfo;

class UpdateUserInfoTask implements Runnable {

    final RegistInputPasswordActivity activity;

    private final String userId;
    private final LocationInfo userInfo;

    UpdateUserInfoTask(RegistInputPasswordActivity activity, String userId, LocationInfo userInfo) {
        this.activity = activity;
        this.userId = userId;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyLocation(userId, userInfo, new UpdateUserInfoCallback(this),this);
    }

}
