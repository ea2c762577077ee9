package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class MainMapCityRunnable implements Runnable {
    final MainMapActivity activity;
    private final String cityName;

    MainMapCityRunnable(MainMapActivity activity, String cityName) {
        this.activity = activity;
        this.cityName = cityName;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyUserNickName(UserSession.getInstance().loadState().userNbr, cityName, new MainMapCityCallback(this, cityName), this);
    }
}
