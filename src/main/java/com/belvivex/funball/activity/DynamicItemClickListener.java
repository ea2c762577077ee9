/*
 * Opens the matching detail screen when a row of the team circle dynamic list is tapped. It reads
 * the tapped item from the activity's shared dynamics list by position and passes that item's
 * activityNbr on as an extra.
 */
package com.belvivex.funball.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.appoint.AppointDetailActivity;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.response.model.DynamicItem;

class DynamicItemClickListener implements AdapterView.OnItemClickListener {

    final TeamCircleDynamicListActivity activity;

    DynamicItemClickListener(TeamCircleDynamicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position indexes activity.dynamics directly, so that list must stay in the same
        // order as the rows the adapter shows.
        DynamicItem item = (DynamicItem) activity.dynamics.get(position);
        // Only an exact match on this literal opens the appointment detail; every other type
        // value, including unexpected ones, opens the league detail screen.
        if (item.type.equals("约球")) {
            Intent intent = new Intent(activity.activityContext, AppointDetailActivity.class);
            intent.putExtra("activityNbr", item.activityNbr);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.activityContext, LeagueDetailActivity.class);
            intent.putExtra("activityNbr", item.activityNbr);
            activity.startActivity(intent);
        }
    }

}
