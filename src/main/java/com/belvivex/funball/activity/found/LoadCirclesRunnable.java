/*
 * Sets the activity's page to the requested page, then asks GatewayApi.discoverTeams for circles
 * (flag true) around the location stored in the session. It requests pageSize rows, and the reply
 * goes to LoadCirclesCallback for the same page.
 */
package com.belvivex.funball.activity.found;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class LoadCirclesRunnable implements Runnable {
	
	final FoundCircleActivity activity;
	private final int page;

	LoadCirclesRunnable(FoundCircleActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}
	
	@Override
	public void run() {
		// Set before the request, so LoadCirclesCallback's page times pageSize check sees the
		// requested page.
		activity.page = page;
		LatLng latLng = UserSession.getInstance().getLocation();
		GatewayApi.getInstance().discoverTeams(activity.currentUser.userNbr, true, latLng.latitude, latLng.longitude, page, activity.pageSize, new LoadCirclesCallback(this, page), this);
	}
}
