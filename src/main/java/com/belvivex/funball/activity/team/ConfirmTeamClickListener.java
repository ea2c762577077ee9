/*
 * Handles the join-team button on the team detail screen.
 */
package com.belvivex.funball.activity.team;

import android.content.Intent;
import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DialogUtils;

class ConfirmTeamClickListener implements View.OnClickListener {
	
	final TeamDetailActivity activity;
	
	ConfirmTeamClickListener(TeamDetailActivity activity) {
		this.activity = activity;
	}	

	@Override
	public void onClick(View v) {
		// Only users with stored credentials see the confirmation dialog, and its accept action
		// runs ConfirmActionRunnable. Anyone else is sent to the login screen, and nothing is
		// joined.
		if (UserSession.getInstance().hasCredentials()) {
			DialogUtils.showConfirmDialog(activity.activityContext, activity.getString(R.string.confirm_team), new ConfirmActionRunnable(this));
		} else {
			Intent intent = new Intent(activity.activityContext, LoginActivity.class);
			activity.startActivity(intent);
		}
	}

}
