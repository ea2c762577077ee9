/*
 * Runs after the join confirmation is accepted: it shows a progress dialog, then starts the join
 * through the team detail screen.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.util.DialogUtils;

class ConfirmActionRunnable implements Runnable {

	final ConfirmTeamClickListener clickListener;
	
	ConfirmActionRunnable(ConfirmTeamClickListener listener) {
		this.clickListener = listener;
	}
	
	@Override
	public void run() {
		DialogUtils.showProgressDialog(clickListener.activity.activityContext);
		clickListener.activity.joinTeam();
	}

}
