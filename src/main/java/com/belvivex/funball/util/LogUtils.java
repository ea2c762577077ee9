/*
 * Thin wrappers over android.util.Log at debug, info and verbose level, each with a tag supplied
 * by the caller.
 */
package com.belvivex.funball.util;

import android.util.Log;

public class LogUtils {

	public static void logDebug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void logInfo(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void logVerbose(String tag, String msg) {
		Log.v(tag, msg);
	}
}
