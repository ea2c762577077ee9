/*
 * Routes taps on the round list: ordinary rows open that round group's schedule, and the final row
 * opens the elimination stage of the whole league.
 */
package com.belvivex.funball.activity.league;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.model.MatchGroup;

class LeagueListItemClickListener implements AdapterView.OnItemClickListener
{
	final LeagueListCallback owner;

	LeagueListItemClickListener(LeagueListCallback callback)
	{
		owner = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The last row opens the elimination stage instead of a round group.
		if (position != owner.owner.activity.roundAdapter.getCount() - 1)
		{
			// With a getCount() of 4, rows 0 to 2 open group schedules and row 3 opens
			// elimination, so rounds must hold the groups at the matching positions.
			MatchGroup selectedGroup = (MatchGroup) owner.owner.activity.rounds.get(position);
			Intent intent = new Intent(owner.owner.activity.activityContext, LeagueRoundGroupScheduleActivity.class);
			intent.putExtra("RoundGroupInfoVO", selectedGroup);
			owner.owner.activity.startActivity(intent);
		}
		else
		{
			Intent intent = new Intent(owner.owner.activity.activityContext, LeagueEliminateGroupActivity.class);
			// The elimination screen receives only the league's activity number, not a group.
			intent.putExtra("activityNbr", owner.owner.activity.activityNumber);
			owner.owner.activity.startActivity(intent);
		}
	}
}
