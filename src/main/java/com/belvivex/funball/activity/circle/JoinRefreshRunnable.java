/*
 * Shows a progress dialog and then asks CircleDetailActivity to join the circle. The dialog goes
 * up first so that it covers the whole request.
 */
package com.belvivex.funball.activity.circle;

import com.belvivex.funball.util.DialogUtils;

class JoinRefreshRunnable implements Runnable {
	final JoinClickListener clickListener;

	JoinRefreshRunnable(JoinClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		DialogUtils.showProgressDialog(clickListener.activity.activityContext);
		clickListener.activity.joinCircle();
	}
}
