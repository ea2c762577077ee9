package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.util.CommonUtil;

import java.util.ArrayList;

class LoadContactsTask implements Runnable {
	final ContactsActivity activity;
	private final ArrayList contacts;

	LoadContactsTask(ContactsActivity activity, ArrayList contacts) {
		this.activity = activity;
		this.contacts = contacts;
	}

	@Override
	public void run() {
		CommonUtil.readPhoneContacts(activity.activityContext);
		GatewayApi.getInstance().queryExistMobileList(contacts, new LoadContactsCallback(this), this);
	}
}
