/*
 * Holds one activity banner filled from JSON by fromJson, with a nested Amount refilled in place.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 活动横幅模型
 */
public class ActivityBanner implements Serializable {
	public String activityNbr = "";
	public String bgPic = "";
	public String bgSmallPic = "";
	public String nbr = "";
	public String sponsorName = "";
	public String url = "";
	public Amount amount = new Amount();;
	
	/**
	 * 解析JSON数据
	 */
	public void fromJson(JSONObject json){
		if (json != null) {
			this.activityNbr = json.optString("activityNbr");
			this.bgPic = json.optString("bgPic");
			this.bgSmallPic = json.optString("bgSmallPic");
			this.nbr = json.optString("nbr");
			// The key looked up is sponorName, so a response that only carries sponsorName leaves
			// this field empty.
			this.sponsorName = json.optString("sponorName");
			this.url = json.optString("url");
			
			JSONObject jsonAmount = json.optJSONObject("amount");
			this.amount.fromJson(jsonAmount);
		}
	}
}
