/*
 * Holds one user's grade and points in one sport, along with that sport's pictures, read from JSON
 * by fromJson.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 运动排名
 */
public class SportsRanking implements Serializable {
	public String sportsBgPic = "";
	public String sportsLogoPic = "";
	public String sportsTypeName = "";
	public String sportsTypeNbr = "";
	public String userNbr = "";
	public int gradeOrder;
	public int integral;
	
	/**
	 * 从JSON对象解析数据
	 */
	public void fromJson(JSONObject json){
		if (json != null) {
			// Both ints fall back to 0 when missing, so an unranked entry and one ranked 0 look
			// the same.
			this.gradeOrder = json.optInt("gradeOrder");
			this.integral = json.optInt("integral");
			this.sportsBgPic = json.optString("sportsBgPic");
			this.sportsLogoPic = json.optString("sportsLogoPic");
			this.sportsTypeName = json.optString("sportsTypeName");
			this.sportsTypeNbr = json.optString("sportsTypeNbr");
			this.userNbr = json.optString("userNbr");
		}
	}
}
