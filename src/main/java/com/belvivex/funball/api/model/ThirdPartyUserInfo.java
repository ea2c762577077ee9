package com.belvivex.funball.api.model;

/**
 * 第三方账号用户信息
 */
public class ThirdPartyUserInfo {

	public String wxOpenId = "";
	public String gender = "";
	public String nickName = "";
	public String headPic = "";
	public String email = "";
	public String registerType = "";
}
