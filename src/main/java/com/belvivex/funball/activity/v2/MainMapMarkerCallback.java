/*
 * Redraws the map's activity markers from a nearby-activities reply. Every existing marker is
 * removed from the map, the list and the marker map, then one marker is placed for each distinct
 * coordinate. The marker map links each new marker to the first activity at its position. The
 * progress dialog closes first on success and on error.
 */
package com.belvivex.funball.activity.v2;

import android.graphics.BitmapFactory;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.constant.ResourceMapper;
import com.belvivex.funball.response.ItemList;
import com.belvivex.funball.model.ActivityBrief;
import com.belvivex.funball.util.DialogUtils;

class MainMapMarkerCallback extends ApiResponseHandler {
    final MainMapMarkerRunnable task;

    MainMapMarkerCallback(MainMapMarkerRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        DialogUtils.dismissProgressDialog();
        ItemList result = new ItemList();
        result.parse(response);

        task.activity.activityList = result.items;
        // Counting down keeps get(i) valid while each pass removes the marker it just read from
        // the list.
        for (int i = task.activity.markers.size() - 1; i >= 0; i--) {
            Marker m = task.activity.markers.get(i);
            m.remove();
            task.activity.markers.remove(m);
            task.activity.markerMap.remove(m);
        }

        // Because all markers were cleared above, the position search below only finds markers
        // added earlier in this loop.
        for (int i = 0; i < task.activity.activityList.size(); i++) {
            ActivityBrief activity = task.activity.activityList.get(i);
            Marker m = null;

            // Look for a marker already placed at the same position
            for (int index = 0; index < task.activity.markers.size(); index++) {
                Marker marker = task.activity.markers.get(index);
                LatLng location = marker.getPosition();
                // Coordinates are compared exactly, so positions that differ in any decimal get
                // separate markers.
                if (location.latitude == activity.latitude && location.longitude == activity.longitude) {
                    m = marker;
                    break;
                }
            }

            if (m == null) {
                int resource = ResourceMapper.getSmallIconRes(activity.sportsTypeNbr);
                m = task.activity.addMarker(new LatLng(activity.latitude, activity.longitude), resource);
                task.activity.markerMap.put(m, activity);
                task.activity.markers.add(m);
            } else {
                ActivityBrief existingActivity = task.activity.markerMap.get(m);
                if (activity.sportsTypeNbr.equals(task.activity.sportsTypeNbr)) {
                    int resource = ResourceMapper.getSmallIconRes(task.activity.sportsTypeNbr);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.outWidth = (int) task.activity.getResources().getDimension(R.dimen.map_bitmap_width);
                    options.outHeight = (int) task.activity.getResources().getDimension(R.dimen.map_bitmap_height);
                    m.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(task.activity.getResources(), resource, options)));
                    task.activity.aMap.invalidate();
                }
            }
        }
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
    }
}
