package com.belvivex.funball.activity.v2;

import android.content.Intent;
import android.view.View;

class GuideClickListener implements View.OnClickListener {
	final GuideActivity activity;

	GuideClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

        if (activity.currentPage == 1) {
            activity.currentPage++;
            activity.startButton.setBackgroundResource(0x7f02002a);
        } else if (activity.currentPage == 2) {
            activity.currentPage++;
            activity.startButton.setBackgroundResource(0x7f02002b);
        } else if (activity.currentPage == 3) {
            activity.currentPage++;
            activity.startButton.setBackgroundResource(0x7f02002c);
        } else if (activity.currentPage == 4) {
            activity.startActivity(new Intent(activity.activityContext, MainMapActivity.class));
            activity.overridePendingTransition(0x7f040000, 0);
            activity.finish();
        }
	}
}
