/*
 * Requests one page of nearby users around the location stored in UserSession. The reply goes to a
 * FoundUsersCallback for the same page.
 */
package com.belvivex.funball.activity.found;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class LoadFoundUsersRunnable implements Runnable {
    final FoundUserActivity activity;
    private final int page;

    LoadFoundUsersRunnable(FoundUserActivity aActivity, int aPage) {
        activity = aActivity;
        page = aPage;
    }

    @Override
    public void run() {
        // The callback advances activity.page past this value only when the page returns users.
        activity.page = page;
        LatLng latLng = UserSession.getInstance().getLocation();
        GatewayApi.getInstance().discoverUsers(activity.currentUser.userNbr,"",latLng.latitude,latLng.longitude,page, activity.pageSize,new FoundUsersCallback(this, page),this);
    }
}
