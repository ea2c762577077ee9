/*
 * Completes the sign-in that follows registration. The login reply is applied to the session user
 * and saved, the password is stored, and the activity is told registration is done. The session's
 * current coordinates and place names are then uploaded for the user number. Errors close the
 * progress dialog and toast the server message.
 */
package com.belvivex.funball.activity.login;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.api.model.LocationInfo;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

class RegisterLoginCallback extends ApiResponseHandler {

    final RegisterLoginTask owner;

    private final String password;

    RegisterLoginCallback(RegisterLoginTask owner, String password) {
        super();
        this.owner = owner;
        this.password = password;
    }

    @Override
    public void onResult(String response) {
        UserInfo user = UserSession.getInstance().loadState();
        user.setLogin(response);

        // Runs before the preference writes below; only the in-memory session user has been
        // updated at this point.
        owner.activity.completeRegistration();
        UserPrefs.savePassword(password);
        UserPrefs.saveLogin(response);
        LocationInfo location = new LocationInfo();
        LatLng latLng = UserSession.getInstance().getLocation();
        location.latitude = latLng.latitude;
        location.longitude = latLng.longitude;
        location.province = UserSession.getInstance().getLocationProvince();
        location.city = UserSession.getInstance().getLocationCity();
        location.area = UserSession.getInstance().getLocationArea();
        // Sent on every successful login, using the session user's number after setLogin.
        owner.activity.uploadLocation(user.userNbr, location);
    }

    @Override
    public void onError(String resultCode, String resultMessage) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.activity.activityContext, resultMessage);
    }

}
