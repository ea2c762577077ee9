package com.belvivex.funball.activity.mine;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Opens EditFeatureActivity when a touch on the view ends.
 */
class UserInfoTouchListener implements View.OnTouchListener {

	final MyUserInfoEditActivity activity;
	
	UserInfoTouchListener(MyUserInfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// Only ACTION_UP starts the activity, so one tap opens one screen rather than one per
		// touch event.
		case MotionEvent.ACTION_UP:
			activity.startActivity(new Intent(activity.activityContext, EditFeatureActivity.class));
			break;
		}
		// Returning false leaves the touch unconsumed, so the view's own handling still runs.
		return false;
	}

}
