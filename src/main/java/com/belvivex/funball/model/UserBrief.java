/*
 * Holds a user's picture, number and nickname, read from JSON by fromJson.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户简介
 */
public class UserBrief implements Serializable {
	public String headPic = "";
	public String nbr = "";
	public String nickName = "";

	/**
	 * 解析JSON数据
	 */
	public void fromJson(JSONObject json){
		if (json != null) {
			this.headPic = json.optString("headPic");
			this.nbr = json.optString("nbr");
			this.nickName = json.optString("nickName");
		}
	}
}
