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
        GatewayApi.getInstance().updateUserCity(UserSession.getInstance().getCurrentUser().userNbr, cityName, new MainMapCityCallback(this, cityName), this);
    }
}
