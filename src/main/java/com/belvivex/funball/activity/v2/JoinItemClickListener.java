/*
 * Opens ActivityDetailActivity for a tapped row of MyCreateJoinActivity's list. It passes the
 * row's activity number and name, plus the user's current location from UserSession, as extras.
 */
package com.belvivex.funball.activity.v2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.model.ActivitySummary;
import com.belvivex.funball.user.UserSession;

class JoinItemClickListener implements AdapterView.OnItemClickListener {

    final MyCreateJoinActivity activity;

    JoinItemClickListener(MyCreateJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        System.out.println(position);
        // Positions run one ahead of items, so position 1 reads items.get(0); with 5 items,
        // positions 1 to 5 pass this check.
        if (activity.items.size() >= position) {
            ActivitySummary act = activity.items.get(position - 1);
            // The location comes from the session, not from the row, and must be non-null for the
            // two extras below.
            LatLng loc = UserSession.getInstance().getLocation();
            Intent intent = new Intent(activity.activityContext, ActivityDetailActivity.class);
            intent.putExtra("activityNbr", act.nbr);
            intent.putExtra("activityName", act.activityName);
            intent.putExtra("latitude", loc.latitude);
            intent.putExtra("longitude", loc.longitude);
            activity.startActivity(intent);
        }
    }
}
