/*
 * Opens CircleCreateActivity to edit the circle shown, passing the current team detail and album
 * images. It waits for a result under request code 10, the code that CreateCircleCallback sets
 * when a save succeeds.
 */
package com.belvivex.funball.activity.circle;

import android.content.Intent;
import android.view.View;

class EditCircleClickListener implements View.OnClickListener {
	final CircleDetailActivity activity;

	EditCircleClickListener(CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activityContext, CircleCreateActivity.class);
		intent.putExtra("BCircleTeamDetail", activity.teamDetail);
		intent.putExtra("BAlbumImages", activity.albumImages);
		activity.startActivityForResult(intent, 10);
	}

}
