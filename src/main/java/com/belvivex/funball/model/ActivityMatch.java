/*
 * Holds one match between two participants, filled from JSON by fromJson. Each side has a parallel
 * set of six fields prefixed parter1 and parter2. The match-level fields and all of these are
 * overwritten on each non-null call.
 */
package com.belvivex.funball.model;

import org.json.JSONObject;

/**
 * 活动比赛
 */
public class ActivityMatch {
	public String activityNbr = "";
	public String createTime = "";
	public String nbr = "";
	/**
	 * The grade orders are kept as strings here, while other models read gradeOrder with optInt.
	 * Callers comparing them numerically must parse them first, and a missing key gives an empty
	 * string.
	 */
	public String parter1GradeOrder = "";
	public String parter1HeadPic = "";
	public String parter1Nbr = "";
	public String parter1NickName = "";
	public String parter1Sn = "";
	public String parter1SportTypeName = "";
	public String parter2GradeOrder = "";
	public String parter2HeadPic = "";
	public String parter2Nbr = "";
	public String parter2NickName = "";
	public String parter2Sn = "";
	public String parter2SportTypeName = "";
	public String result = "";
	public String roundGroupNbr = "";
	public String updateTime = "";
	public String winnerNbr = "";
	public int matchOrder;
	
	/**
	 * 从JSON对象中解析数据
	 */
	public void fromJson(JSONObject json) {
		if (json != null) {
			this.activityNbr = json.optString("activityNbr");
			this.createTime = json.optString("createTime");
			this.nbr = json.optString("nbr");
			this.parter1GradeOrder = json.optString("parter1GradeOrder");
			this.parter1HeadPic = json.optString("parter1HeadPic");
			this.parter1Nbr = json.optString("parter1Nbr");
			this.parter1NickName = json.optString("parter1NickName");
			this.parter1Sn = json.optString("parter1Sn");
			this.parter1SportTypeName = json.optString("parter1SportTypeName");
			this.parter2GradeOrder = json.optString("parter2GradeOrder");
			this.parter2HeadPic = json.optString("parter2HeadPic");
			this.parter2Nbr = json.optString("parter2Nbr");
			this.parter2NickName = json.optString("parter2NickName");
			this.parter2Sn = json.optString("parter2Sn");
			this.parter2SportTypeName = json.optString("parter2SportTypeName");
			// result and winnerNbr are stored as received. Nothing in this class checks that
			// winnerNbr equals parter1Nbr or parter2Nbr.
			this.result = json.optString("result");
			this.roundGroupNbr = json.optString("roundGroupNbr");
			this.updateTime = json.optString("updateTime");
			this.winnerNbr = json.optString("winnerNbr");
			this.matchOrder = json.optInt("matchOrder");
		}
	}
}
