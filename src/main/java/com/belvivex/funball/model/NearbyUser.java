/*
 * Holds a nearby user's public details and current position, read from JSON by fromJson.
 */
package com.belvivex.funball.model;

import org.json.JSONObject;

/**
 * 附近的用户
 */
public class NearbyUser {
	public String ageBlock = "";
	public String gender = "";
	public String nbr = "";
	public String nickName = "";
	public String headPic = "";
	public String phoneNo = "";
	public String sign = "";
	public int fansNum;
	public double currentLatitude;
	public double currentLongitude;
	
	/**
	 * 从JSON对象解析数据
	 */
	public void fromJson(JSONObject json) {
		if (json != null) {
			this.ageBlock = json.optString("ageBlock");
			this.gender = json.optString("gender");
			this.nbr = json.optString("nbr");
			this.nickName = json.optString("nickName");
			this.headPic = json.optString("headPic");
			this.phoneNo = json.optString("phoneNo");
			this.sign = json.optString("sign");
			this.fansNum = json.optInt("fansNum");
			// Missing coordinates become NaN; a missing fansNum becomes 0.
			this.currentLatitude = json.optDouble("currentLatitude");
			this.currentLongitude = json.optDouble("currentLongitude");
		}
	}
}
