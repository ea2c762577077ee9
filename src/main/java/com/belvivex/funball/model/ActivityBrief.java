/*
 * Holds a short summary of one activity read from JSON by fromJson. A null object leaves the
 * fields untouched.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 活动简介
 */
public class ActivityBrief implements Serializable {
	public String activityNbr = "";
	public String sportsTypeNbr = "";
	public String activityEndTime = "";
	public String activityName = "";
	public String address = "";
	public double latitude;
	public double longitude;
	public int peoples;
	
	/**
	 * 从JSON对象解析数据
	 */
	public void fromJson(JSONObject json){
		if (json != null) {
			this.activityNbr = json.optString("activityNbr");
			this.sportsTypeNbr = json.optString("sportsTypeNbr");
			this.activityName = json.optString("activityName");
			this.activityEndTime = json.optString("activityEndTime");
			this.address = json.optString("address");
			// Missing coordinates come back as NaN, not 0.
			this.latitude = json.optDouble("latitude");
			this.longitude = json.optDouble("longitude");
			this.peoples = json.optInt("peoples");
		}
	}
}
