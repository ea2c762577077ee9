/*
 * Holds one member of an activity group, filled from JSON by fromJson. All eight strings and four
 * ints are overwritten on each non-null call, so values from an earlier call do not survive.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 活动队伍成员
 */
public class ActivityGroupMember implements Serializable {
	public String activityNbr = "";
	public String createTime = "";
	public String headPic = "";
	public String nbr = "";
	public String parterNbr = "";
	public String parterNickName = "";
	public String roundGroupNbr = "";
	public String updateTime = "";
	public int groupIntegral;
	public int integral;
	public int parterGradeOrder;
	public int position;
	
	/**
	 * 从JSON对象解析数据
	 */
	public void fromJson(JSONObject json) {
		if (json != null) {
			this.activityNbr = json.optString("activityNbr");
			this.createTime = json.optString("createTime");
			this.headPic = json.optString("headPic");
			this.nbr = json.optString("nbr");
			this.parterNbr = json.optString("parterNbr");
			this.parterNickName = json.optString("parterNickName");
			this.roundGroupNbr = json.optString("roundGroupNbr");
			this.updateTime = json.optString("updateTime");
			// optInt yields 0 for a missing or non-numeric key, which cannot be told apart from a
			// real score of 0.
			this.groupIntegral = json.optInt("groupIntegral");
			this.integral = json.optInt("integral");
			this.parterGradeOrder = json.optInt("parterGradeOrder");
			this.position = json.optInt("position");
		}
	}
}
