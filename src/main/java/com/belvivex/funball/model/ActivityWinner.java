/*
 * Holds one winner record of an activity and reads it from JSON through fromJson. Strings and ints
 * come straight from their keys. Two Status objects and a Bonus are refilled in place from nested
 * objects.
 */
package com.belvivex.funball.model;

import com.belvivex.funball.model.state.Status;

import org.json.JSONObject;

/**
 * 活动胜利者
 */
public class ActivityWinner {
	public String activityNbr = "";
	public String createTime = "";
	public String headPic = "";
	public String nbr = "";
	public String nickName = "";
	public String updateTime = "";
	public String winTitle = "";
	public String winnerNbr = "";
	public int integral;
	public int orders;
	public int parterGradeOrder;
	public Status activityResultType = new Status();
	public Status parterType = new Status();
	public Bonus bonus = new Bonus();
	
	/**
	 * 从JSON对象解析数据
	 */
	public void fromJson(JSONObject json) {
		// With a null argument nothing changes, so a fresh instance keeps empty strings, zero ints
		// and its preset nested objects.
		if (json != null) {
			this.activityNbr = json.optString("activityNbr");
			this.createTime = json.optString("createTime");
			this.headPic = json.optString("headPic");
			this.nbr = json.optString("nbr");
			this.nickName = json.optString("nickName");
			this.updateTime = json.optString("updateTime");
			this.winTitle = json.optString("winTitle");
			this.winnerNbr = json.optString("winnerNbr");
			this.integral = json.optInt("integral");
			this.orders = json.optInt("orders");
			this.parterGradeOrder = json.optInt("parterGradeOrder");
			
			// Each nested key is fetched with optJSONObject, which may return null. Bonus.fromJson
			// skips a null and keeps its old values.
			JSONObject jsonActivityResultType = json.optJSONObject("activityResultType");
			this.activityResultType.fromJson(jsonActivityResultType);
			
			JSONObject jsonParterType = json.optJSONObject("parterType");
			this.parterType.fromJson(jsonParterType);
			
			JSONObject jsonBonus = json.optJSONObject("bonus");
			this.bonus.fromJson(jsonBonus);
		}
	}
}
