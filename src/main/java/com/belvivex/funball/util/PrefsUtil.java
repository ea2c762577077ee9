/*
 * Reads and writes single String, float and boolean values in a private SharedPreferences file
 * named on each call. Every put opens an editor and commits synchronously. The calling thread
 * waits for the disk write, and the commit result is discarded.
 */
package com.belvivex.funball.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

	/**
	 * The same file name always maps to the same store, so getters and putters must agree on both
	 * file and key.
	 */
	private static SharedPreferences prefs(Context context, String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String file, String key, String defValue) {
		return prefs(context, file).getString(key, defValue);
	}

	public static void putString(Context context, String file, String key, String value) {
		prefs(context, file).edit().putString(key, value).commit();
	}

	public static float getFloat(Context context, String file, String key, float defValue) {
		return prefs(context, file).getFloat(key, defValue);
	}

	public static void putFloat(Context context, String file, String key, float value) {
		prefs(context, file).edit().putFloat(key, value).commit();
	}

	public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
		return prefs(context, file).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String file, String key, boolean value) {
		prefs(context, file).edit().putBoolean(key, value).commit();
	}
}
