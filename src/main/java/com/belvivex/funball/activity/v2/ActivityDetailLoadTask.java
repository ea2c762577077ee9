/*
 * A Runnable that shows a progress dialog on the detail screen's context and then calls its
 * cancelActivity, so the dialog is already visible while the cancel runs.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.util.DialogUtils;

class ActivityDetailLoadTask implements Runnable {
	final ActivityDetailActivity activity;

	ActivityDetailLoadTask(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        DialogUtils.showProgressDialog(activity.activityContext);
        activity.cancelActivity();
	}
}
