/*
 * Click handler for a team avatar that opens TeamDetailActivity with the team's nbr under
 * "teamNbr".
 */
package com.belvivex.funball.activity.mine;

import android.content.Intent;
import android.view.View;

import com.belvivex.funball.activity.team.TeamDetailActivity;
import com.belvivex.funball.model.TeamDetail;

class TeamItemClickListener2 implements View.OnClickListener {

	final TeamListCallback owner;
	
	private final TeamDetail team;
	
	TeamItemClickListener2(TeamListCallback owner, TeamDetail team) {
		super();
		this.owner = owner;
		this.team = team;
	}

	@Override
	public void onClick(View v) {
		// The activity is reached through three owner links: this callback, its CircleLoadTask,
		// and that task's owning activity.
		final Intent intent = new Intent(owner.owner.owner.activityContext, TeamDetailActivity.class);
		intent.putExtra("teamNbr", team.nbr);
		owner.owner.owner.startActivity(intent);
	}

}
