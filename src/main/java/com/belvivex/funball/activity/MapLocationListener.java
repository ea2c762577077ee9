/*
 * Receives location fixes and shows each one as the user's position on the activity's Baidu map.
 * On the first fix it also centres the camera there, unless the activity already has a location
 * set.
 */
package com.belvivex.funball.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MapLocationListener implements BDLocationListener {
	
	final MapActivity activity;
	
	public MapLocationListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null || activity.mapView == null) {
			return;
		}
		// Direction is fixed at 100 rather than taken from the fix, and accuracy uses the fix
		// radius.
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				// 方向，顺时针0-360
				.direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude())
				.build();
		activity.baiduMap.setMyLocationData(locData);
		if (activity.firstLocate) {
			// Cleared before any camera move, so later fixes only update the position marker.
			activity.firstLocate = false;
			LatLng ll = new LatLng(location.getLatitude(),
					location.getLongitude());
			if (activity.location == null) {
				activity.moveCamera(ll);
			}
		}
	}
	
}
