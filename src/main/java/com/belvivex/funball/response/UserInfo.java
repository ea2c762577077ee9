package com.belvivex.funball.response;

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
