/*
 * Opens the activity detail screen for a tapped map entry, passing its number, name and the given
 * location's coordinates as extras. Users without stored credentials are sent to the login screen
 * instead. When no location was given, a logged-in tap does nothing.
 */
package com.belvivex.funball.activity.v2;

import android.content.Intent;
import android.location.Location;
import android.view.View;

import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.model.ActivityBrief;

class MapMarkerClickListener implements View.OnClickListener {
    final MainMapActivity activity;
    private final ActivityBrief activityBrief;
    private final Location location;

    MapMarkerClickListener(MainMapActivity activity, Location location, ActivityBrief activityBrief) {
        this.activity = activity;
        this.location = location;
        this.activityBrief = activityBrief;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.getInstance().hasCredentials()) {
            if (location != null) {
                Intent intent = new Intent(activity.activityContext, ActivityDetailActivity.class);
                intent.putExtra("activityNbr", activityBrief.activityNbr);
                intent.putExtra("activityName", activityBrief.activityName);
                // Latitude and longitude are put as doubles taken from Location, so the receiving
                // screen has to read them as doubles.
                intent.putExtra("latitude", location.getLatitude());
                intent.putExtra("longitude", location.getLongitude());
                activity.startActivity(intent);
            }
        } else {
            activity.startActivity(new Intent(activity.activityContext, LoginActivity.class));
        }
    }
}
