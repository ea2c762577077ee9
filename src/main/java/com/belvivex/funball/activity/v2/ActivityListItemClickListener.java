/*
 * Handles a tap on the activity list. When the session holds credentials, it opens the detail
 * screen for the tapped activity; otherwise it opens the login screen, and the tapped activity is
 * not passed on.
 */
package com.belvivex.funball.activity.v2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.model.ActivityBrief;
import com.belvivex.funball.user.UserSession;

class ActivityListItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityListActivity activity;

	ActivityListItemClickListener(ActivityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 判断用户是否已登录
		if (UserSession.getInstance().hasCredentials()) {
			// 显示活动明细
			ActivityBrief brief = (ActivityBrief)this.activity.activityAdapter.getItem(position);
			// The detail screen gets the list screen's own location fields rather than the
			// session's, plus the tapped item's activityNbr and activityName, under these extra
			// keys.
			final Intent intent = new Intent(this.activity.activityContext, ActivityDetailActivity.class);
			intent.putExtra("latitude", this.activity.location.latitude);
			intent.putExtra("longitude", this.activity.location.longitude);
			intent.putExtra("activityNbr", brief.activityNbr);
			intent.putExtra("activityName", brief.activityName);
			this.activity.startActivity(intent);
		} else {
			// 显示登录界面
			final Intent intent = new Intent(this.activity.activityContext, LoginActivity.class);
			this.activity.startActivity(intent);
		}
	}
}
