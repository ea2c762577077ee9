/*
 * Holds a user's match result, with creator, sport, time window and position, read from JSON by
 * fromJson.
 */
package com.belvivex.funball.model;

import org.json.JSONObject;

/**
 * 用户匹配结果
 */
public class MatchAvailability {
	public String creatorNbr = "";
	public String sportsTypeNbr = "";
	public String updateTime = "";
	public int effectiveTime;
	public double latitude;
	public double longitude;
	
	/**
	 * 从JSON对中解析数据
	 */
	public void fromJson(JSONObject json){
		if (json != null) {
			this.creatorNbr = json.optString("creatorNbr");
			this.sportsTypeNbr = json.optString("sportsTypeNbr");
			this.updateTime = json.optString("updateTime");
			// A missing effectiveTime gives 0, and missing coordinates give NaN.
			this.effectiveTime = json.optInt("effectiveTime");
			this.latitude = json.optDouble("latitude");
			this.longitude = json.optDouble("longitude");
		}
	}
}
