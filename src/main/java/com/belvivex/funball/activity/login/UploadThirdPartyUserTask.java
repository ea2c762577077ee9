/*
 * Runnable that registers a ThirdPartyUserInfo account with the gateway.
 * UploadThirdPartyUserCallback then logs in, fetches the profile and uploads the location through
 * the same LoginActivity.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ThirdPartyUserInfo;

class UploadThirdPartyUserTask implements Runnable {

    final LoginActivity activity;
    private final ThirdPartyUserInfo userInfo;

    UploadThirdPartyUserTask(LoginActivity activity, ThirdPartyUserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().userThirdPartyRegister(userInfo, new UploadThirdPartyUserCallback(this), this);
    }

}
