/*
 * Builds the same discoverTeams request as the circle loader but with the flag false, for
 * FoundTeamActivity. It first sets the activity's page, then sends the session location and
 * pageSize. The reply goes to FoundUserPageCallback along with the requested page.
 */
package com.belvivex.funball.activity.found;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class LoadTeamsRunnable implements Runnable {
	
	final FoundTeamActivity activity;
	private final int page;

	LoadTeamsRunnable(FoundTeamActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}
	
	@Override
	public void run() {
		activity.page = page;
		LatLng latLng = UserSession.getInstance().getLocation();
		GatewayApi.getInstance().discoverTeams(activity.currentUser.userNbr, false, latLng.latitude, latLng.longitude, page, activity.pageSize, new FoundUserPageCallback(this, page), this);
	}
}
