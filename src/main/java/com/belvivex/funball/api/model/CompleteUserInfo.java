package com.belvivex.funball.api.model;

/**
 * 完善的用户信息
 */
public class CompleteUserInfo {

	public String userNbr = "";
	public String gender = "";
	public String nickName = "";
	public String invitationCode = "";
	public String signature = "";
}
