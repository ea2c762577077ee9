package com.belvivex.funball.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//用户信息：登录结果与基本资料
public class UserInfo {
	public String userNbr = "";
	public String mobile = "";
	public String openId = "";
	public String nickName = "";
	public String headPic = "";
	public String sign = "";
	public String gender = "";
	public String ageBlock = "";
	public String email = "";
	public String province = "";
	public String city = "";
	public String bgPic = "";
	public int followCount;
	public int collectCount;
	public int joinCount;
	public int integralCount;
	// 详情（queryUserDetail / moreUserDetail）
	public String region = "", district = "", address = "", tag = "", tagLine = "", dateTime = "", intro = "", motto = "";
	public String summaryFirst = "", summarySecond = "", summaryThird = "", summaryLast = "";
	public String[] birthday = { "", "", "" };
	public ArrayList<String> tagList = new ArrayList<String>();
	public int followNum, friendNum;
	public LastActivity lastActivity = new LastActivity();

	public static class LastActivity {
		public String title = "", time = "";
	}

	// 登录结果（userLogin / userThirdPartyRegister）
	public void setLogin(String json) {
		JSONObject obj = data(json);
		userNbr = obj.optString("userNbr");
		mobile = obj.optString("mobile");
		openId = obj.optString("wxOpenId");
	}

	// 基本资料（moreBaseUser）
	public void setMoreBase(String json) {
		JSONObject obj = data(json);
		nickName = obj.optString("nickName");
		headPic = obj.optString("headPic");
		sign = obj.optString("sign");
		gender = obj.optString("gender");
		ageBlock = obj.optString("ageBlock");
		email = obj.optString("email");
		province = obj.optString("province");
		city = obj.optString("city");
		bgPic = obj.optString("bgPic");
		followCount = obj.optInt("followCount");
		collectCount = obj.optInt("collectCount");
		joinCount = obj.optInt("joinCount");
		integralCount = obj.optInt("integralCount");
	}

	// 其他用户的详情（queryUserDetail）
	public void parse(String json) {
		setLogin(json);
		setMoreBase(json);
		JSONObject obj = data(json);
		region = obj.optString("region");
		district = obj.optString("district");
		address = obj.optString("address");
		tag = obj.optString("tag");
		tagLine = obj.optString("tagLine");
		dateTime = obj.optString("dateTime");
		intro = obj.optString("intro");
		motto = obj.optString("motto");
		summaryFirst = obj.optString("summaryFirst");
		summarySecond = obj.optString("summarySecond");
		summaryThird = obj.optString("summaryThird");
		summaryLast = obj.optString("summaryLast");
		String[] date = obj.optString("birthday").split("-");
		birthday = date.length == 3 ? date : birthday;
		tagList = new ArrayList<String>();
		JSONArray tags = obj.optJSONArray("tagList");
		for (int i = 0; tags != null && i < tags.length(); i++) {
			tagList.add(tags.optString(i));
		}
		followNum = obj.optInt("followNum");
		friendNum = obj.optInt("friendNum");
		JSONObject last = obj.optJSONObject("lastActivity");
		lastActivity = new LastActivity();
		if (last != null) {
			lastActivity.title = last.optString("title");
			lastActivity.time = last.optString("time");
		}
	}

	private static JSONObject data(String json) {
		try {
			JSONObject obj = new JSONObject(json).optJSONObject("D");
			if (obj != null) {
				return obj;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new JSONObject();
	}
}
