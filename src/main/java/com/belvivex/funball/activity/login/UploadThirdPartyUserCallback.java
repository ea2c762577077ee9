/*
 * Handles the reply to registering a third-party account. It applies the login reply to the
 * session user, starts the profile fetch on the login activity and saves the login to preferences.
 * When a province is known, it also uploads the session coordinates and place names. Errors close
 * the progress dialog and toast the server message.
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

class UploadThirdPartyUserCallback extends ApiResponseHandler {

    final UploadThirdPartyUserTask owner;

    UploadThirdPartyUserCallback(UploadThirdPartyUserTask task) {
        super();
        owner = task;
    }

    @Override
    public void onResult(String response) {
        UserInfo user = UserSession.getInstance().loadState();
        user.setLogin(response);

        // Started before the login is written to preferences; only the in-memory session has been
        // updated at this point.
        owner.activity.fetchUserProfile();
        UserPrefs.saveLogin(response);
        // An empty or null province skips the location upload entirely, whatever the coordinates
        // are.
        if (!CommonUtil.isNullOrEmpty(UserSession.getInstance().getLocationProvince())) {
            LocationInfo info = new LocationInfo();
            LatLng latLng = UserSession.getInstance().getLocation();
            info.latitude = latLng.latitude;
            info.longitude = latLng.longitude;
            info.province = UserSession.getInstance().getLocationProvince();
            info.city = UserSession.getInstance().getLocationCity();
            info.area = UserSession.getInstance().getLocationArea();
            owner.activity.uploadLocation(user.userNbr, info);
        }
    }

    @Override
    public void onError(String resultCode, String resultMessage) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.activity.activityContext, resultMessage);
    }

}
