package com.belvivex.funball.gateway;

import com.belvivex.funball.gateway.GatewayStandIn.Refusal;
import com.belvivex.funball.gateway.GatewayStandIn.Store;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the gateway stand-in: the login-area transCodes UserCodes lacks. Each text "sent by SMS" is kept as a row
 * {mobile, text} of table "sms", where a test or the start can read it.
 */
public class LoginCodes implements GatewayStandIn.Codes {

	private final Random random = new Random();

	@Override
	public void register(GatewayStandIn g) {
		Store store = g.store;
		g.on("getTokenPwd", r -> {
			sms(store, r.optString("mobile"), String.valueOf(100000 + random.nextInt(900000)));
			return new JSONObject();
		});
		g.on("forgotPassword", r -> {
			JSONObject user = store.find("user", "mobile", r.optString("mobile"));
			if (user == null) {
				throw new Refusal("USER_NOT_EXIST", "User not found");
			}
			user.put("password", String.valueOf(100000 + random.nextInt(900000)));
			sms(store, user.getString("mobile"), user.getString("password"));
			return new JSONObject();
		});
		g.on("userThirdPartyRegister", r -> {
			JSONObject user = store.find("user", "wxOpenId", r.optString("wxOpenId"));
			if (user == null) {
				user = new JSONObject().put("userNbr", store.nextNbr("U")).put("wxOpenId", r.optString("wxOpenId"));
				for (String key : new String[] { "nickName", "headPic", "gender", "email", "registerType" }) {
					user.put(key, r.optString(key));
				}
				store.table("user").add(user);
			}
			return UserCodes.copy(user, UserCodes.LOGIN);
		});
		g.on("completeUserInfo", r -> {
			JSONObject user = UserCodes.user(store, r);
			for (String key : new String[] { "nickName", "gender", "invitationCode" }) {
				user.put(key, r.optString(key));
			}
			return new JSONObject();
		});
	}

	private static void sms(Store store, String mobile, String text) throws JSONException {
		store.table("sms").add(new JSONObject().put("mobile", mobile).put("text", text));
	}
}
