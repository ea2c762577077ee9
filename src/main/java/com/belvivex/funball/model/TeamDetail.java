/*
 * Holds full details of one sports team read from JSON by fromJson. A single non-null call
 * overwrites every field: strings default to empty, counts to 0 and coordinates to NaN when their
 * keys are missing. A null argument leaves everything unchanged.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 球队详情
 */
public class TeamDetail implements Serializable {
	public String address = "";
	public String area = "";
	public String bgPic = "";
	public String bgSmallPic = "";
	public String city = "";
	public String createTime = "";
	public String creatorNbr = "";
	public String description = "";
	public String geoHash = "";
	public String gradeName = "";
	public String gradeNbr = "";
	public String latelyDynamic = "";
	public String nbr = "";
	public String province = "";
	public String sportsTeamNbr = "";
	public String sportsTypeName = "";
	public String sportsTypeNbr = "";
	public String state = "";
	public String teamLeader = "";
	public String teamLogo = "";
	public String teamName = "";
	public String teamSn = "";
	public String teamType = "";
	public String updateTime = "";
	public String voiceAmr = "";
	public String voiceMp3 = "";
	public double latitude;
	public double longitude;
	public int activeScore;
	public int currMemberCount;
	public int distance;
	public int drawNum;
	public int gradeOrder;
	public int integral;
	public int loseNum;
	public int maxMemberCount;
	public int winNum;
	
	/**
	 * 从JSON对象解析数据
	 */
	public void fromJson(JSONObject json) {
		if (json != null) {
			this.address = json.optString("address");
			this.area = json.optString("area");
			this.bgPic = json.optString("bgPic");
			this.bgSmallPic = json.optString("bgSmallPic");
			this.city = json.optString("city");
			this.createTime = json.optString("createTime");
			this.creatorNbr = json.optString("creatorNbr");
			this.description = json.optString("description");
			// The geo hash is read from the key geo_hash, unlike the geoHash key used in
			// ActivityAddress, so a response carrying only geoHash leaves this empty.
			this.geoHash = json.optString("geo_hash");
			this.gradeName = json.optString("gradeName");
			this.gradeNbr = json.optString("gradeNbr");
			this.latelyDynamic = json.optString("latelyDynamic");
			this.nbr = json.optString("nbr");
			this.province = json.optString("province");
			this.sportsTeamNbr = json.optString("sportsTeamNbr");
			this.sportsTypeName = json.optString("sportsTypeName");
			this.sportsTypeNbr = json.optString("sportsTypeNbr");
			this.state = json.optString("state");
			this.teamLeader = json.optString("teamLeader");
			this.teamLogo = json.optString("teamLogo");
			this.teamName = json.optString("teamName");
			this.teamSn = json.optString("teamSn");
			this.teamType = json.optString("teamType");
			this.updateTime = json.optString("updateTime");
			this.voiceAmr = json.optString("voiceAmr");
			this.voiceMp3 = json.optString("voiceMp3");
			// The win, draw and loss counts and the member counts are read independently. Nothing
			// here checks that currMemberCount stays at or below maxMemberCount.
			this.activeScore = json.optInt("activeScore");
			this.currMemberCount = json.optInt("currMemberCount");
			this.distance = json.optInt("distance");
			this.drawNum = json.optInt("drawNum");
			this.gradeOrder = json.optInt("gradeOrder");
			this.integral = json.optInt("integral");
			this.loseNum = json.optInt("loseNum");
			this.maxMemberCount = json.optInt("maxMemberCount");
			this.winNum = json.optInt("winNum");
			// Latitude and longitude become NaN when missing, so a team without a location must be
			// detected with Double.isNaN, not by comparing to 0.
			this.latitude = json.optDouble("latitude");
			this.longitude = json.optDouble("longitude");
		}
	}
}
