/*
 * Lists the platforms offered for login, each carrying the ShareSDK platform name that ShareHelper
 * passes to ShareSDK.getPlatform.
 */
package com.belvivex.funball.util;

// 可用于登录的第三方平台，对应 ShareSDK 的平台名
public enum SharePlatform {
	Wechat(cn.sharesdk.wechat.friends.Wechat.NAME), QQ(cn.sharesdk.tencent.qq.QQ.NAME), Weibo(cn.sharesdk.sina.weibo.SinaWeibo.NAME);

	final String platformName;

	SharePlatform(String platformName) {
		this.platformName = platformName;
	}
}
