// Stand-in for Getui's PushManager: keeps the app's tags and, on initialize, hands the app the client id the run set
// (setClientId, e.g. by a test or the start) by Getui's broadcast to the app's push receiver; with none set the device has no client id.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {
	// the action the app's push receiver listens on (Getui's action for the app id "funball")
	private static final String ACTION = "com.igexin.sdk.action.funball";
	private static final PushManager instance = new PushManager();
	private static String clientId;
	private Tag[] tags;

	public static PushManager getInstance() {
		return instance;
	}

	public static void setClientId(String id) {
		clientId = id;
	}

	public void initialize(Context context) {
		if (clientId != null) {
			context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
					.putExtra(PushConsts.CMD_ACTION, PushConsts.GET_CLIENTID).putExtra("clientid", clientId));
		}
	}

	public void setTag(Context context, Tag[] tags) {
		// Kept only; Getui's setTag sends these tags to its server.
		this.tags = tags;
	}
}
