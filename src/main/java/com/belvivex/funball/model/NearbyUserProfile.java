/*
 * Holds a nearby user's profile, including distance and grade, read from JSON by fromJson.
 */
package com.belvivex.funball.model;

import org.json.JSONObject;

/**
 * 附近用户的个人资料
 */
public class NearbyUserProfile {
	public String city = "";
	public String currentGeoHash = "";
	public String gender = "";
	public String gradeName = "";
	public String gradeOrder = "";
	public String headPic = "";
	public String nbr = "";
	public String nickName = "";
	public String sign = "";
	public String sportsTypeNbr = "";
	public String userCName = "";
	public String userSn = "";
	public int distance;
	public double currentLatitude;
	public double currentLongitude;
	
	/**
	 * 从JSON对象解析数据
	 */
	public void fromJson(JSONObject json) {
		// Unlike the other models, there is no null check, so callers must pass a non-null object;
		// a null argument throws NullPointerException on the first lookup. Missing keys still fall
		// back to empty strings, 0 for distance and NaN for coordinates.
		this.city = json.optString("city");
		this.currentGeoHash = json.optString("currentGeoHash");
		this.gender = json.optString("gender");
		this.gradeName = json.optString("gradeName");
		this.gradeOrder = json.optString("gradeOrder");
		this.headPic = json.optString("headPic");
		this.nbr = json.optString("nbr");
		this.nickName = json.optString("nickName");
		this.sign = json.optString("sign");
		this.sportsTypeNbr = json.optString("sportsTypeNbr");
		this.userCName = json.optString("userCName");
		this.userSn = json.optString("userSn");
		this.distance = json.optInt("distance");
		this.currentLatitude = json.optDouble("currentLatitude");
		this.currentLongitude = json.optDouble("currentLongitude");
	}
}
