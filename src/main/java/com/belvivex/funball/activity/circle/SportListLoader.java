/*
 * Requests the current user's sport types and routes the response to SportListCallback.
 */
package com.belvivex.funball.activity.circle;

import com.belvivex.funball.api.GatewayApi;

class SportListLoader implements Runnable {

    final CircleChoiceSportActivity activity;

    SportListLoader(CircleChoiceSportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // Needs currentUser loaded, which initViews does before onCreate calls loadSports.
        GatewayApi.getInstance().userSportsTypes(activity.currentUser.userNbr, new SportListCallback(this), this);
    }
}
