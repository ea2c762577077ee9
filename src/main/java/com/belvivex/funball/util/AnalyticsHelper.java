package com.belvivex.funball.util;

import android.content.Context;
import android.util.Log;

// 统计事件写入日志
public class AnalyticsHelper {

	private static final String TAG = "Analytics";

	public static void init(Context context) {
		Log.i(TAG, "start " + context.getClass().getSimpleName());
	}

	public static void logEvent(Context context, String event) {
		Log.i(TAG, event);
	}

	public static void logInviteUser(Context context, String action) {
		logEvent(context, "invite_user: " + action);
	}

	public static void logStartSport(Context context, String content) {
		logEvent(context, "start_sport: " + content);
	}
}
