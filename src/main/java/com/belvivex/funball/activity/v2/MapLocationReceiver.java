/*
 * Broadcast receiver that acts only on MOVE_MAP_ACTION. It moves MainMapActivity's camera to the
 * latitude and longitude extras and marks the camera as moved. It also hides the map overlay and
 * closes the left drawer. Other actions are ignored.
 */
package com.belvivex.funball.activity.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;

class MapLocationReceiver extends BroadcastReceiver {

    final MainMapActivity mapActivity;

    MapLocationReceiver(MainMapActivity activity) {
        mapActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(MainMapActivity.MOVE_MAP_ACTION)) {
            // If an extra is absent, 30 and 120 are used for latitude and longitude.
            double lat = intent.getDoubleExtra("latitude", 30);
            double lng = intent.getDoubleExtra("longitude", 120);
            mapActivity.cameraMoved = true;
            mapActivity.moveCamera(new LatLng(lat, lng), 15, false);
            mapActivity.mapOverlayView.setVisibility(View.GONE);
            mapActivity.drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }
}
