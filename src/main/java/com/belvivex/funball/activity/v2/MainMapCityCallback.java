package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DialogUtils;

class MainMapCityCallback extends ApiResponseHandler {
    final MainMapCityRunnable task;
    private final String cityName;

    MainMapCityCallback(MainMapCityRunnable task, String cityName) {
        this.task = task;
        this.cityName = cityName;
    }

    @Override
    public void onResult(String response) {
        DialogUtils.dismissProgressDialog();
        UserSession.getInstance().loadState().nickName = cityName;
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
    }
}
