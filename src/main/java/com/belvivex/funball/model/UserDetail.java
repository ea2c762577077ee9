/*
 * Holds a user's full profile read from JSON by fromJson. Contact, location and display strings,
 * current coordinates and the per-user max limits are copied from their keys. The role Status is
 * then refilled in place from a nested object. A null argument changes nothing.
 */
package com.belvivex.funball.model;

import com.belvivex.funball.model.state.Status;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户详情
 */
public class UserDetail implements Serializable {
	public String address = "";
	public String ageBlock = "";
	public String area = "";
	public String bgPic = "";
	public String bgSmallPic = "";
	public String city = "";
	public String email = "";
	public String gender = "";
	public String headPic = "";
	public String nbr = "";
	public String nickName = "";
	public String phoneNo = "";
	public String province = "";
	public String sign = "";
	public String userCName = "";
	public String userName = "";
	public String userSn = "";
	public int maxBallTeamNum;
	public int maxCircleNum;
	public int maxCreateCircleNum;
	public int maxCreateTeamNum;
	public int maxPicsNum;
	public int maxPushCirlceMsgNum;
	public int maxPushTeamMsgNum;
	public int maxPushUserMsgNum;
	public double currentLatitude;
	public double currentLongitude;
	public Status role = new Status();
	
	/**
	 * 解析JSON数据
	 */
	public void fromJson(JSONObject json) {
		if (json != null) {
			this.address = json.optString("address");
			this.ageBlock = json.optString("ageBlock");
			this.area = json.optString("area");
			this.bgPic = json.optString("bgPic");
			this.bgSmallPic = json.optString("bgSmallPic");
			this.city = json.optString("city");
			this.email = json.optString("email");
			this.gender = json.optString("gender");
			this.headPic = json.optString("headPic");
			this.nbr = json.optString("nbr");
			this.nickName = json.optString("nickName");
			this.phoneNo = json.optString("phoneNo");
			this.province = json.optString("province");
			this.sign = json.optString("sign");
			this.userCName = json.optString("userCName");
			this.userName = json.optString("userName");
			this.userSn = json.optString("userSn");
			// Missing coordinates become NaN rather than 0.
			this.currentLatitude = json.optDouble("currentLatitude");
			this.currentLongitude = json.optDouble("currentLongitude");
			// Each limit falls back to 0 when its key is missing or not numeric, so a caller
			// cannot tell an absent limit from a limit of zero.
			this.maxBallTeamNum = json.optInt("maxBallTeamNum");
			this.maxCircleNum = json.optInt("maxCircleNum");
			this.maxCreateCircleNum = json.optInt("maxCreateCircleNum");
			this.maxCreateTeamNum = json.optInt("maxCreateTeamNum");
			this.maxPicsNum = json.optInt("maxPicsNum");
			// Field and key are both spelled maxPushCirlceMsgNum, and the server key must match
			// that spelling.
			this.maxPushCirlceMsgNum = json.optInt("maxPushCirlceMsgNum");
			this.maxPushTeamMsgNum = json.optInt("maxPushTeamMsgNum");
			this.maxPushUserMsgNum = json.optInt("maxPushUserMsgNum");
			
			// role is fetched with optJSONObject, so an absent or non-object value hands null to
			// Status.fromJson.
			JSONObject jsonRole = json.optJSONObject("role");
			this.role.fromJson(jsonRole);
		}
	}
}
