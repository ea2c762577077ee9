/*
 * Opens TeamDetailActivity for the team tapped in FoundTeamActivity, passing the team's number as
 * "teamNbr".
 */
package com.belvivex.funball.activity.found;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.team.TeamDetailActivity;
import com.belvivex.funball.model.TeamDetail;

class TeamItemClickListener implements AdapterView.OnItemClickListener {
	final FoundTeamActivity activity;

	TeamItemClickListener(FoundTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		// List positions are one ahead of teams, so position 1 maps to teams[0]. With 10 teams,
		// positions 1 to 10 pass this check.
		if (activity.teams.size() >= position) {
			TeamDetail team = (TeamDetail) activity.teams.get(position - 1);
			Intent intent = new Intent(activity.activityContext, TeamDetailActivity.class);
			intent.putExtra("teamNbr", team.nbr);
			activity.startActivity(intent);
		}
	}
}
