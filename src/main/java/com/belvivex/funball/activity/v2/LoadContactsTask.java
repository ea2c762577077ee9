/*
 * Reads the phone contacts, then sends the given mobile numbers to the gateway to find which ones
 * already exist. LoadContactsCallback splits the activity's contacts using the reply.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.util.CommonUtil;

import java.util.ArrayList;

class LoadContactsTask implements Runnable {
	final ContactsActivity activity;
	private final ArrayList mobiles;

	LoadContactsTask(ContactsActivity activity, ArrayList mobiles) {
		this.activity = activity;
		this.mobiles = mobiles;
	}

	@Override
	public void run() {
		CommonUtil.readPhoneContacts(activity.activityContext);
		GatewayApi.getInstance().queryExistMobileList(mobiles, new LoadContactsCallback(this), this);
	}
}
