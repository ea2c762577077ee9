/*
 * Popup button handler that closes the navigation dialog, then opens Amap navigation to the
 * activity's stored coordinates. Unlike the current-location button, it passes no start point.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.util.CommonUtil;

class NaviDestinationClickListener implements View.OnClickListener {

    final NavigationPopupClickListener listener;

    NaviDestinationClickListener(NavigationPopupClickListener popupListener) {
        listener = popupListener;
    }

    @Override
    public void onClick(View v) {
        if (listener.navActivity.navDialog != null) {
            listener.navActivity.navDialog.dismiss();
        }

        CommonUtil.openAmapNavigation(listener.navActivity.activityContext, new LatLng(listener.navActivity.latitude, listener.navActivity.longitude));
    }
}
