/*
 * Holds one sports record of a user, with distance, duration and profile fields, read from JSON by
 * fromJson.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 运动记录
 */
public class SportsRecord implements Serializable {
	public String gender = "";
	public String sportsTypeName = "";
	public String updateTime = "";
	public String userNbr = "";
	public String userNick = "";
	public String headPic = "";
	public String sign = "";
	public String ageBlock = "";
	public int distance;
	public int duration;
	
	/**
	 * 从JSON对象解析数据
	 */
	public void fromJson(JSONObject json) {
		if (json != null) {
			// distance and duration are read as ints; a fractional JSON value is truncated and a
			// missing one gives 0.
			this.distance = json.optInt("distance");
			this.duration = json.optInt("duration");
			this.gender = json.optString("gender");
			this.sportsTypeName = json.optString("sportsTypeName");
			this.updateTime = json.optString("updateTime");
			this.userNbr = json.optString("userNbr");
			this.userNick = json.optString("userNick");
			this.headPic = json.optString("headPic");
			this.sign = json.optString("sign");
			this.ageBlock = json.optString("ageBlock");
		}
	}
}
