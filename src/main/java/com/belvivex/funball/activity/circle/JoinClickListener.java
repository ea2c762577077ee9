/*
 * Handles a tap on the join control of CircleDetailActivity. A user with stored credentials gets a
 * confirm dialog that is given JoinRefreshRunnable to run the join. A user without credentials is
 * sent to LoginActivity, and nothing is joined.
 */
package com.belvivex.funball.activity.circle;

import android.content.Intent;
import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DialogUtils;

class JoinClickListener implements View.OnClickListener {
	final CircleDetailActivity activity;

	JoinClickListener(CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (UserSession.getInstance().hasCredentials()) {
			DialogUtils.showConfirmDialog(activity.activityContext, activity.getString(R.string.team_join_confirm_msg), new JoinRefreshRunnable(this));
		} else {
			activity.startActivity(new Intent(activity.activityContext, LoginActivity.class));
		}
	}
}
