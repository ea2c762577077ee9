/*
 * Runs from the hotline confirm dialog; passes a fixed number to CommonUtil.callPhone with the
 * settings activity's context.
 */
package com.belvivex.funball.activity.mine.setting;

import com.belvivex.funball.util.CommonUtil;

class DialHotlineTask implements Runnable {

	final MySettingActivity activity;

	DialHotlineTask(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CommonUtil.callPhone(activity.activityContext, "4000000000");
	}
}
