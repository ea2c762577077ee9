/*
 * Routes a tap on MatchActivity's match list to a detail screen chosen by the row's activity type.
 * LEAGUE_BALL opens LeagueDetailActivity, and APPOINT_BALL opens AppointDetailActivity, each with
 * the activityNbr extra. It reaches the activity through the LeagueListCallback that installed it.
 */
package com.belvivex.funball.activity.v2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.appoint.AppointDetailActivity;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.model.ActivityDetail;

class LeagueItemClickListener implements AdapterView.OnItemClickListener {

    final LeagueListCallback callback;

    LeagueItemClickListener(LeagueListCallback listCallback) {
        callback = listCallback;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Position is one ahead of the list index, so position 1 reads matchList.get(0).
        if (callback.task.activity.matchList.size() >= position) {
            ActivityDetail detail = callback.task.activity.matchList.get(position - 1);
            // Other types start nothing but still print the number below; a null activityTypeNbr
            // throws here.
            if (detail.activityTypeNbr.equals("LEAGUE_BALL")) {
                Intent i = new Intent(callback.task.activity.activityContext, LeagueDetailActivity.class);
                i.putExtra("activityNbr", detail.nbr);
                callback.task.activity.startActivity(i);
            } else if (detail.activityTypeNbr.equals("APPOINT_BALL")) {
                Intent i = new Intent(callback.task.activity.activityContext, AppointDetailActivity.class);
                i.putExtra("activityNbr", detail.nbr);
                callback.task.activity.startActivity(i);
            }
            System.out.println(detail.nbr);
        }
    }
}
