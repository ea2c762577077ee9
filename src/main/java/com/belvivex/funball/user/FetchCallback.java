/*
 * Handles the reply to the third-party registration call made by FetchTask. On success it stores
 * the login text in the shared session state, has the owning session run its refresh request and
 * saves the login text. It then uploads the current location if a province is known. On failure it
 * only dismisses the progress dialog.
 */
package com.belvivex.funball.user;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.api.model.LocationInfo;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class FetchCallback extends ApiResponseHandler {

    final FetchTask task;

    FetchCallback(FetchTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        // setLogin runs first so that refreshSession and the upload below read the new userNbr.
        UserSession.state.setLogin(response);
        task.owner.refreshSession();
        UserPrefs.saveLogin(response);

        if (!CommonUtil.isNullOrEmpty(UserSession.getInstance().getLocationProvince())) {
            LocationInfo info = new LocationInfo();
            LatLng location = UserSession.getInstance().getLocation();

            info.latitude = location.latitude;
            info.longitude = location.longitude;
            info.province = UserSession.getInstance().getLocationProvince();
            info.city = UserSession.getInstance().getLocationCity();
            info.area = UserSession.getInstance().getLocationArea();

            task.owner.uploadLocation(UserSession.state.userNbr, info);
        }
    }

    @Override
    public void onError(String errorCode, String errorText) {
        DialogUtils.dismissProgressDialog();
    }
}
