// Stand-in for ShareSDK's entry point: hands out platforms (all alike; see Platform).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	// nothing to register with
	public static void initSDK(Context context) {}

	public static Platform getPlatform(String name) {
		return new Platform();
	}
}
