/*
 * Leaves the loading screen by starting MainMapActivity and finishing the loading activity, so
 * Back does not return to it.
 */
package com.belvivex.funball.activity;

import android.content.Intent;

import com.belvivex.funball.activity.v2.MainMapActivity;

class LoadingJumpTask implements Runnable {

	final LoadingActivity activity;
	
	LoadingJumpTask(LoadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(activity.activityContext, MainMapActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
