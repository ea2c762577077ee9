/*
 * Opens a screen for the tapped entry in MyAppointLeagueActivity's dataList. When the list holds
 * activities the user created (isCreate), it opens the settings screen for that activity.
 * Otherwise it opens a league or appoint detail screen, chosen by the activity's type string.
 */
package com.belvivex.funball.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.appoint.AppointDetailActivity;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.model.ActivitySummary;

class AppointLeagueItemClickListener implements AdapterView.OnItemClickListener {

	final MyAppointLeagueActivity activity;
	
	AppointLeagueItemClickListener(MyAppointLeagueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		System.out.println(position);
		// Positions greater than dataList's size return without opening anything.
		if (activity.dataList.size() < position) {
			return;
		}
		
		// The tapped position is shifted down by one before it indexes dataList, so position 1
		// reads entry 0.
		final ActivitySummary act = (ActivitySummary)activity.dataList.get(position-1);
		if (activity.isCreate) {
			// The settings screen gets both the activity number and its type.
			final Intent set = new Intent(activity.activityContext, MyAppointLeagueSetActivity.class);
			set.putExtra("activityNbr", act.nbr);
			set.putExtra("activityTypeNbr", act.activityTypeNbr);
			activity.startActivity(set);
		} else {
			// Type strings must match exactly, and an activity of any other type opens nothing.
			if (act.activityTypeNbr.equals("LEAGUE_BALL")) {
				final Intent intent = new Intent(activity.activityContext, LeagueDetailActivity.class);
				intent.putExtra("activityNbr", act.nbr);
				activity.startActivity(intent);
			} else if (act.activityTypeNbr.equals("APPOINT_BALL")) {
				final Intent intent = new Intent(activity.activityContext, AppointDetailActivity.class);
				intent.putExtra("activityNbr", act.nbr);
				activity.startActivity(intent);
			}
		}
	}

}
