/*
 * Handles the password login reply. It updates the in-memory user from the response, starts the
 * profile fetch, and saves the password and login response. When a province has been resolved, it
 * also uploads the current location as a second request tagged with the user number. Errors close
 * the progress dialog and show the server's message.
 */
package com.belvivex.funball.activity.login;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.api.model.LocationInfo;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class PasswordLoginCallback extends ApiResponseHandler {
    final PasswordLoginTask owner;
    /**
     * Kept so the password is saved only once the server accepts the login.
     */
    private final String password;

    PasswordLoginCallback(PasswordLoginTask owner, String password) {
        this.owner = owner;
        this.password = password;
    }

    @Override
    // 请求成功后
    public void onResult(String response) {
        // 本地获取登陆用户信息
        UserInfo userInfo = UserSession.getInstance().loadState();
        // 给UserInfo赋值
        userInfo.setLogin(response);
        // 发起本地获取用户详细资料请求
        owner.owner.fetchUserProfile();

        // userPrefs的赋值
        UserPrefs.savePassword(password);
        UserPrefs.saveLogin(response);

        // 给Location赋值
        if (!CommonUtil.isNullOrEmpty(UserSession.getInstance().getLocationProvince())) {
            // This whole block depends on the province check, so a device with coordinates but no
            // resolved province sends no location.
            LocationInfo info = new LocationInfo();
            LatLng location = UserSession.getInstance().getLocation();
            info.latitude = location.latitude;
            info.longitude = location.longitude;
            info.province = UserSession.getInstance().getLocationProvince();
            info.city = UserSession.getInstance().getLocationCity();
            info.area = UserSession.getInstance().getLocationArea();
            // 开始第二步的请求
            owner.owner.uploadLocation(userInfo.userNbr, info);
        }
    }

    @Override
    // 请求失败后
    public void onError(String errCode, String errMessage) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.owner.activityContext, errMessage);
    }
}
