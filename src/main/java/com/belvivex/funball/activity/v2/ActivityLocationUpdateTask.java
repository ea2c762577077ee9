/*
 * Requests the activity's details from the gateway, using the session's current latitude and
 * longitude, the activity number and the current user's number. ActivityLocationUpdateCallback
 * handles the reply.
 */
package com.belvivex.funball.activity.v2;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class ActivityLocationUpdateTask implements Runnable {

	final ActivityDetailActivity activity;

	ActivityLocationUpdateTask(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LatLng location = UserSession.getInstance().getLocation();
		GatewayApi.getInstance().queryActivityDetails(
				location.latitude,
				location.longitude,
				this.activity.activityNbr,
				this.activity.currentUser.userNbr,
				new ActivityLocationUpdateCallback(this),
				this);
	}
}
