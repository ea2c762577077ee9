package com.belvivex.funball.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.appoint.AppointDetailActivity;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.model.ActivityDetail;

class AppointItemClickListener implements AdapterView.OnItemClickListener {
  final AppointListCallback callback;

  AppointItemClickListener(AppointListCallback callback) {
    this.callback = callback;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // list positions are offset by the header rows
    if (position >= 2 && callback.request.fragment.matchList.size() >= position-1) {
      ActivityDetail ad = (ActivityDetail) callback.request.fragment.matchList.
          get(position - 2);
      if (ad.activityTypeNbr.equals("LEAGUE_BALL")) {
        Intent intent = new Intent(callback.request.fragment.activity, LeagueDetailActivity.class).
            putExtra("activityNbr", ad.nbr);
        callback.request.fragment.startActivity(intent);
      } else if (ad.activityTypeNbr.equals("APPOINT_BALL")) {
        Intent intent = new Intent(callback.request.fragment.activity, AppointDetailActivity.class).
            putExtra("activityNbr", ad.nbr);
        callback.request.fragment.startActivity(intent);
      }
      System.out.println(ad.nbr);
    }
  }
}
