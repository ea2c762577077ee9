/*
 * Holds one tag attached to a user for a sport, with its counts, read from JSON by fromJson.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户标签
 */
public class UserTag implements Serializable {
	public String nbr = "";
	public String parterType = "";
	public String sportsTypeNbr = "";
	public String tagName = "";
	public String userNbr = "";
	public int tagNum;
	public int tagUsedTimes;
	
	/**
	 * 从JSON对象解析数据
	 */
	public void fromJson(JSONObject json){
		if (json != null) {
			this.nbr = json.optString("nbr");
			this.parterType = json.optString("parterType");
			this.sportsTypeNbr = json.optString("sportsTypeNbr");
			this.tagName = json.optString("tagName");
			this.userNbr = json.optString("userNbr");
			// Both counts fall back to 0 when missing or not numeric.
			this.tagNum = json.optInt("tagNum");
			this.tagUsedTimes = json.optInt("tagUsedTimes");
		}
	}
}
