/*
 * Starts a third-party login through ShareSDK: it initialises the SDK, looks up the platform by
 * the name SharePlatform carries and requests the user's profile, reporting the outcome to
 * listener.
 */
package com.belvivex.funball.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class ShareHelper {

	// 第三方登录：取平台用户信息，结果回调 listener
	public static void loginWithPlatform(Context context, SharePlatform sharePlatform, PlatformActionListener listener) {
		ShareSDK.initSDK(context);
		Platform platform = ShareSDK.getPlatform(sharePlatform.platformName);
		platform.setPlatformActionListener(listener);
		platform.showUser(null);
	}
}
