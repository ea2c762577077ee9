/*
 * Holds a compact user profile read from JSON by fromJson, with its role Status refilled in place
 * from a nested object. ActivityApplication embeds one under its summary field.
 */
package com.belvivex.funball.model;

import com.belvivex.funball.model.state.Status;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户资料
 */
public class UserProfile implements Serializable {
	public String gender = "";
	public String gradeName = "";
	public String name = "";
	public String nbr = "";
	public String nickName = "";
	public String phoneNo = "";
	public String pic = "";
	public String sign = "";
	public String sn = "";
	public String sportsTypeDesc = "";
	public int distance;
	public int gradeOrder;
	public Status role = new Status();
	
	/**
	 * 解析JSON数据
	 */
	public void fromJson(JSONObject json){
		if (json != null) {
			this.gender = json.optString("gender");
			this.gradeName = json.optString("gradeName");
			this.name = json.optString("name");
			this.nbr = json.optString("nbr");
			this.nickName = json.optString("nickName");
			this.phoneNo = json.optString("phoneNo");
			this.pic = json.optString("pic");
			this.sign = json.optString("sign");
			this.sn = json.optString("sn");
			this.sportsTypeDesc = json.optString("sportsTypeDesc");
			// distance and gradeOrder fall back to 0 when missing.
			this.distance = json.optInt("distance");
			this.gradeOrder = json.optInt("gradeOrder");
			
			// The role object may be absent; optJSONObject then gives null, which is passed on to
			// Status.fromJson.
			JSONObject jsonRole = json.optJSONObject("role");
			this.role.fromJson(jsonRole);
		}
	}
}
