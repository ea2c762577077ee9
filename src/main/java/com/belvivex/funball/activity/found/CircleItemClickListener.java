/*
 * Opens CircleDetailActivity for the circle tapped in FoundCircleActivity, passing the circle's
 * number as "circleNbr".
 */
package com.belvivex.funball.activity.found;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.circle.CircleDetailActivity;
import com.belvivex.funball.model.TeamDetail;

class CircleItemClickListener implements AdapterView.OnItemClickListener {
	final FoundCircleActivity activity;

	CircleItemClickListener(FoundCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		// List positions are one ahead of circles, so position 1 maps to circles[0]. With 10
		// circles, positions 1 to 10 pass this check.
		if (activity.circles.size() >= position) {
			TeamDetail circle = (TeamDetail) activity.circles.get(position - 1);
			Intent intent = new Intent(activity.activityContext, CircleDetailActivity.class);
			intent.putExtra("circleNbr", circle.nbr);
			activity.startActivity(intent);
		}
	}
}
