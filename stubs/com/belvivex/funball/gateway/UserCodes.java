package com.belvivex.funball.gateway;

import com.belvivex.funball.gateway.GatewayStandIn.Refusal;
import com.belvivex.funball.gateway.GatewayStandIn.Store;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the gateway stand-in: the client login and the user transCodes. Users are rows of table "user".
 */
public class UserCodes implements GatewayStandIn.Codes {

	static final String[] LOGIN = { "userNbr", "mobile", "wxOpenId" };
	private static final String[] BASE = { "nickName", "headPic", "sign", "gender", "ageBlock", "email", "province", "city", "bgPic",
			"followCount", "collectCount", "joinCount", "integralCount" };

	@Override
	public void register(GatewayStandIn g) {
		Store store = g.store;
		g.on("login", r -> new JSONObject().put("token", g.newToken()));
		g.on("checkUserPhone", r -> new JSONObject().put("checkFlag", store.find("user", "mobile", r.optString("mobile")) == null));
		g.on("userRegister", r -> {
			if (store.find("user", "mobile", r.optString("phoneNo")) != null) {
				throw new Refusal("USER_EXIST", "Phone already registered");
			}
			return copy(addPhoneUser(store, r.optString("phoneNo"), r.optString("password")), LOGIN);
		});
		g.on("userLogin", r -> {
			JSONObject user = store.find("user", "mobile", r.optString("userName"));
			if (user == null) {
				throw new Refusal("USER_NOT_EXIST", "User not found");
			} else if (!user.optString("password").equals(r.optString("password"))) {
				throw new Refusal("USER_PWD_ERROR", "Wrong password");
			}
			return copy(user, LOGIN);
		});
		g.on("moreBaseUser", r -> copy(user(store, r), BASE));
		g.on("queryBaseUser", r -> copy(user(store, r), BASE));
		g.on("messageCount", r -> {
			String nbr = user(store, r).getString("userNbr");
			int count = 0;
			for (JSONObject m : store.table("message")) {
				if (nbr.equals(m.optString("receiverNbr")) && !m.optBoolean("isRead")) {
					count++;
				}
			}
			return new JSONObject().put("messageCount", count);
		});
		g.on("modifyLocation", r -> {
			JSONObject user = user(store, r);
			for (String key : new String[] { "lat", "lng", "province", "city", "area" }) {
				user.put(key, r.opt(key));
			}
			return new JSONObject();
		});
		g.on("modifyUserEquipmentNum", r -> {
			user(store, r).put("equipmentNum", r.optString("equipmentNum")).put("terminalType", r.optString("terminalType"));
			return new JSONObject();
		});
	}

	/** Registers a phone user; its number comes from the store. */
	public static JSONObject addPhoneUser(Store store, String mobile, String password) throws JSONException {
		JSONObject user = new JSONObject().put("userNbr", store.nextNbr("U")).put("mobile", mobile).put("password", password);
		store.table("user").add(user);
		return user;
	}

	static JSONObject user(Store store, JSONObject request) throws Refusal {
		return store.get("user", "userNbr", request.optString("userNbr"), "USER_NOT_EXIST", "User not found");
	}

	static JSONObject copy(JSONObject row, String[] keys) throws JSONException {
		JSONObject out = new JSONObject();
		for (String key : keys) {
			out.put(key, row.opt(key));
		}
		return out;
	}
}
