/*
 * Opens the create screen in edit mode with the current team detail and album, and waits for
 * request code 10. UpdateTeamCallback answers with result code 10 and the edited detail.
 */
package com.belvivex.funball.activity.team;

import android.content.Intent;
import android.view.View;

class EditTeamClickListener implements View.OnClickListener {

	final TeamDetailActivity activity;
	
	EditTeamClickListener(TeamDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activityContext, TeamCreateActivity.class);
		intent.putExtra("BCircleTeamDetail", activity.teamDetail);
		intent.putExtra("BAlbumImages", activity.albumImages);
		activity.startActivityForResult(intent, 10);
	}

}
