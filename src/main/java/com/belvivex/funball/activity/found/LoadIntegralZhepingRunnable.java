/*
 * Requests the custom rule list for a fixed identifier string and hands the reply to
 * IntegralZhepingCallback, which has no page handling.
 */
package com.belvivex.funball.activity.found;

import com.belvivex.funball.api.GatewayApi;

class LoadIntegralZhepingRunnable implements Runnable {
	final IntegralZhepingListActivity activity;
	
	LoadIntegralZhepingRunnable(IntegralZhepingListActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().integralChooseRule("201506242138340030000000000115",new IntegralZhepingCallback(this),this);
	}
}
