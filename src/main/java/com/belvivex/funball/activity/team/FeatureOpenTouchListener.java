/*
 * Touch listener that, on finger release, opens TeamFeatureActivity with the team's sport type and
 * any current tag list, with request code 10.
 */
package com.belvivex.funball.activity.team;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class FeatureOpenTouchListener implements View.OnTouchListener {

	final TeamCreateActivity activity;
	
	FeatureOpenTouchListener(TeamCreateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			Intent intent = new Intent(activity.activityContext, TeamFeatureActivity.class);
			intent.putExtra("sportsTypeNbr", activity.sportsType.sportsTypeNbr);
			if (activity.features != null) {
				intent.putExtra("featureData", activity.features);
			}
			activity.startActivityForResult(intent, 10);
			break;
		}
		// Returning false leaves the event unconsumed, so the grid still handles its own touches.
		return false;
	}
	
}
