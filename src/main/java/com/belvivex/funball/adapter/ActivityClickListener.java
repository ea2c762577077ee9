/*
 * Handles a tap on a row button in ActivityListAdapter3. It shows the progress dialog and asks the
 * adapter to unfollow the bound team; JoinActivityCallback dismisses the dialog on either outcome.
 */
package com.belvivex.funball.adapter;

import android.view.View;

import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.util.DialogUtils;

class ActivityClickListener implements View.OnClickListener {

	final ActivityListAdapter3 adapter;
	private final TeamDetail team;
	private final int position;

	ActivityClickListener(ActivityListAdapter3 adapter, TeamDetail team, int position) {
		this.adapter = adapter;
		this.team = team;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showProgressDialog(adapter.getContext());
		// Passes the position captured when the row was bound; the callback removes that index on
		// success.
		adapter.unfollowTeam(team.nbr, position);
	}

}
