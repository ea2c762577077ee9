package com.belvivex.funball.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.appoint.AppointDetailActivity;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.model.ActivityDetail;

class LeagueItemClickListener implements AdapterView.OnItemClickListener {
  final LeagueListCallback callback;

  LeagueItemClickListener(LeagueListCallback callback) {
    this.callback = callback;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // list positions are offset by the header row
    if (callback.task.fragment.items.size() >= position) {
      ActivityDetail ad = (ActivityDetail) callback.task.fragment.items.
          get(position-1);
      if (ad.activityTypeNbr.equals("LEAGUE_BALL")) {
        Intent intent = new Intent(callback.task.fragment.activity,
            LeagueDetailActivity.class).
            putExtra("activityNbr", ad.nbr);
        callback.task.fragment.startActivity(intent);
      } else if (ad.activityTypeNbr.equals("APPOINT_BALL")) {
        Intent intent = new Intent(callback.task.fragment.activity,
            AppointDetailActivity.class).
            putExtra("activityNbr", ad.nbr);
        callback.task.fragment.startActivity(intent);
      }
      System.out.println(ad.nbr);
    }
  }
}
