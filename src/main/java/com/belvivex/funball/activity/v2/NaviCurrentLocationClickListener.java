/*
 * Popup button handler that closes MapNavicationActivity's navigation dialog. It then starts Baidu
 * navigation from the session's current location to the activity's stored latitude and longitude.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.CommonUtil;

class NaviCurrentLocationClickListener implements View.OnClickListener {

    final NavigationPopupClickListener listener;

    NaviCurrentLocationClickListener(NavigationPopupClickListener popupListener) {
        listener = popupListener;
    }

    @Override
    public void onClick(View v) {
        if (listener.navActivity.navDialog != null) {
            listener.navActivity.navDialog.dismiss();
        }
        // The start point comes from UserSession and the end point from the activity's fields.
        LatLng loc = UserSession.getInstance().getLocation();
        CommonUtil.openBaiduNavigation(listener.navActivity.activityContext, loc, new LatLng(listener.navActivity.latitude, listener.navActivity.longitude));
    }
}
