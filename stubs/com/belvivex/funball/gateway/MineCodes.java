package com.belvivex.funball.gateway;

import com.belvivex.funball.gateway.GatewayStandIn.Refusal;
import com.belvivex.funball.gateway.GatewayStandIn.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the gateway stand-in: my own profile, fans, my lists and settings (activity/mine).
 * Tables: "fans" {parterNbr, fansNbr, parterType}, "team" {nbr, teamType SPORTS|CIRCLE, creatorNbr, ...},
 * "teamMember" {teamNbr, userNbr}, "activity" {nbr, activityTypeNbr, creatorNbr, ...}, "enroll" {activityNbr, userNbr},
 * "collect" {activityNbr, userNbr}, "integral" {userNbr, sportsTypeNbr, sportsTypeName, integralMatchCustomName, integral},
 * "userTag" {nbr, tagName}, "feedback", "picture", "voice".
 */
public class MineCodes implements GatewayStandIn.Codes {

	private static final String[] BASE_INFO = { "nickName", "email", "sign", "ageBlock", "gender", "headPic", "bgPic", "bgSmallPic" };

	@Override
	public void register(GatewayStandIn g) {
		Store store = g.store;
		g.on("modifyUserBaseInfo", r -> {
			JSONObject user = UserCodes.user(store, r);
			for (String key : BASE_INFO) {
				if (r.has(key)) {
					user.put(key, r.getString(key));
				}
			}
			return new JSONObject();
		});
		g.on("moreUserDetail", r -> {
			JSONObject user = UserCodes.user(store, r), d = new JSONObject(user.toString()).put("tagList", new JSONArray());
			d.remove("password");
			for (JSONObject tag : store.table("userTag")) {
				if (tagNbrs(user).contains(tag.getString("nbr"))) {
					d.getJSONArray("tagList").put(tag.get("tagName"));
				}
			}
			int fans = 0, follows = 0;
			for (JSONObject f : store.table("fans")) {
				fans += f.optString("parterNbr").equals(user.getString("userNbr")) ? 1 : 0;
				follows += f.optString("fansNbr").equals(user.getString("userNbr")) ? 1 : 0;
			}
			for (JSONObject a : store.table("activity")) {
				if (a.optString("creatorNbr").equals(user.getString("userNbr"))) {
					d.put("lastActivity", new JSONObject().put("title", a.opt("activityName")).put("time", a.opt("activityBeginTime")));
				}
			}
			return d.put("followNum", fans).put("friendNum", follows);
		});
		g.on("modifyUserMobile", r -> {
			JSONObject other = store.find("user", "mobile", r.optString("mobile"));
			JSONObject user = UserCodes.user(store, r);
			if (other != null && other != user) {
				throw new Refusal("USER_EXIST", "Phone already registered");
			}
			user.put("mobile", r.optString("mobile"));
			return new JSONObject();
		});
		g.on("modifyUserPwd", r -> {
			JSONObject user = UserCodes.user(store, r);
			if (!user.optString("password").equals(r.optString("oldPassword"))) {
				throw new Refusal("USER_PWD_ERROR", "Wrong password");
			}
			user.put("password", r.optString("newPassword"));
			return new JSONObject();
		});
		g.on("feedback", r -> {
			store.table("feedback").add(new JSONObject().put("userNbr", UserCodes.user(store, r).get("userNbr")).put("info", r.optString("info")));
			return new JSONObject();
		});
		g.on("picUpload", r -> {
			String addr = "pic/" + store.nextNbr("P") + ".jpg";
			store.table("picture").add(new JSONObject().put("fileAddr", addr).put("userNbr", r.optString("userNbr")));
			return new JSONObject().put("fileAddr", addr).put("thumbFileAddr", addr);
		});
		g.on("voiceUpload", r -> {
			String addr = "voice/" + store.nextNbr("V") + ".amr";
			store.table("voice").add(new JSONObject().put("fileAddr", addr).put("userNbr", r.optString("userNbr")));
			return new JSONObject().put("fileAddr", addr);
		});
		g.on("modifyUserPresentationInit", r -> {
			List<String> mine = tagNbrs(UserCodes.user(store, r));
			JSONArray chosen = new JSONArray(), others = new JSONArray();
			for (JSONObject tag : store.table("userTag")) {
				(mine.contains(tag.getString("nbr")) ? chosen : others).put(tag);
			}
			return new JSONObject().put("choosenTags", chosen).put("unAbleTags", others);
		});
		g.on("modifyUserPresentationSave", r -> {
			UserCodes.user(store, r).put("tagNbrs", r.optString("selectedTagIds"));
			return new JSONObject();
		});
		g.on("addFans", r -> {
			if (fan(store, r) == null) {
				store.table("fans").add(new JSONObject().put("parterNbr", r.optString("parterNbr")).put("fansNbr", r.optString("fansNbr"))
						.put("parterType", r.optString("parterType")).put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
			}
			return new JSONObject();
		});
		g.on("deleteFans", r -> {
			store.table("fans").remove(fan(store, r));
			return new JSONObject();
		});
		g.on("checkIsFans", r -> {
			if (fan(store, r) != null) {
				throw new Refusal("FANS_EXIST", "Already following");
			}
			return new JSONObject();
		});
		g.on("queryRecentlyFansList", r -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject f : store.table("fans")) {
				if (f.optString("parterNbr").equals(r.optString("parterNbr"))) {
					rows.add(person(store, f, f.optString("fansNbr"), r));
				}
			}
			return page(r, rows, "fansVos");
		});
		g.on("myFollowPersonGroup", r -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject f : store.table("fans")) {
				if (f.optString("fansNbr").equals(r.optString("parterNbr")) && "PERSONAL".equals(f.optString("parterType"))) {
					rows.add(person(store, f, f.optString("parterNbr"), r));
				}
			}
			return page(r, rows, "personFansList");
		});
		g.on("queryMyFollowSportsTeam", r -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			JSONObject me = UserCodes.user(store, r);
			for (JSONObject f : store.table("fans")) {
				JSONObject team = store.find("team", "nbr", f.optString("parterNbr"));
				if (f.optString("fansNbr").equals(r.optString("userNbr")) && team != null) {
					rows.add(TeamCodes.counted(store, team).put("distance", LeagueCodes.meters(me, team.optDouble("latitude"), team.optDouble("longitude"))));
				}
			}
			return page(r, rows, "teamVOs");
		});
		g.on("queryMyCreateSportsTeam", r -> page(r, teams(store, r, "SPORTS", true), "teamVOs"));
		g.on("queryMyJoinSportsTeam", r -> page(r, teams(store, r, "SPORTS", false), "teamVOs"));
		g.on("queryMyCreateCircleTeam", r -> page(r, teams(store, r, "CIRCLE", true), "teams"));
		g.on("queryMyJoinCircleTeam", r -> page(r, teams(store, r, "CIRCLE", false), "teams"));
		g.on("queryMyCreateActivitySituations", r -> page(r, activities(store, r, true), "activityList"));
		g.on("queryMyJoinActivitySituations", r -> page(r, activities(store, r, false), "activityList"));
		g.on("closeEnroll", r -> {
			own(store, r).put("state", new JSONObject().put("code", "ENROLL_CLOSED").put("description", "Enrolment closed"));
			return new JSONObject();
		});
		g.on("cancelActivity", r -> {
			own(store, r).put("state", new JSONObject().put("code", "CANCELLED").put("description", "Cancelled").put("finalState", true));
			return new JSONObject();
		});
		g.on("myCollectActivity", r -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			JSONObject me = UserCodes.user(store, r);
			for (JSONObject c : store.table("collect")) {
				JSONObject a = store.find("activity", "nbr", c.optString("activityNbr"));
				if (c.optString("userNbr").equals(r.optString("userNbr")) && a != null) {
					rows.add(ActivityCodes.located(a, me));
				}
			}
			return page(r, rows, "activityList");
		});
		g.on("userSportsTypes", r -> {
			JSONArray sports = new JSONArray();
			List<String> seen = new ArrayList<String>();
			for (JSONObject i : integrals(store, r.optString("userNbr"), null)) {
				if (!seen.contains(i.optString("sportsTypeNbr"))) {
					seen.add(i.optString("sportsTypeNbr"));
					String pic = ActivityCodes.pic(i.optString("sportsTypeNbr"));
					sports.put(UserCodes.copy(i, new String[] { "userNbr", "sportsTypeNbr", "sportsTypeName" }).put("sportsBgPic", pic)
							.put("sportsLogoPic", pic));
				}
			}
			return new JSONObject().put("userSportsTypes", sports);
		});
		g.on("personalIntegralDetail", r -> new JSONObject().put("integralVOs",
				new JSONArray(integrals(store, r.optString("userNbr"), r.optString("sportsType")))));
	}

	private static JSONObject fan(Store store, JSONObject r) {
		for (JSONObject f : store.table("fans")) {
			if (f.optString("parterNbr").equals(r.optString("parterNbr")) && f.optString("fansNbr").equals(r.optString("fansNbr"))) {
				return f;
			}
		}
		return null;
	}

	/** A fans row as the fans lists show it: the row's numbers, the person's name, sign, picture and gender, and meters from me (parterNbr). */
	private static JSONObject person(Store store, JSONObject fan, String userNbr, JSONObject r) throws JSONException {
		JSONObject p = UserCodes.copy(fan, new String[] { "parterNbr", "fansNbr", "parterType", "createTime" });
		JSONObject user = store.find("user", "userNbr", userNbr), me = store.find("user", "userNbr", r.optString("parterNbr"));
		return user == null ? p : p.put("nickName", user.opt("nickName")).put("sign", user.opt("sign"))
				.put("headPic", user.opt("headPic")).put("gender", user.opt("gender"))
				.put("distance", LeagueCodes.meters(me, user.optDouble("lat"), user.optDouble("lng")));
	}

	private static List<JSONObject> teams(Store store, JSONObject r, String type, boolean created) throws JSONException {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		String nbr = r.optString("userNbr");
		for (JSONObject t : store.table("team")) {
			boolean member = false;
			for (JSONObject m : store.table("teamMember")) {
				member |= m.optString("teamNbr").equals(t.optString("nbr")) && m.optString("userNbr").equals(nbr);
			}
			if (type.equals(t.optString("teamType")) && (created ? nbr.equals(t.optString("creatorNbr")) : member)) {
				rows.add(TeamCodes.counted(store, t));
			}
		}
		return rows;
	}

	private static List<JSONObject> activities(Store store, JSONObject r, boolean created) throws JSONException, Refusal {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		String nbr = r.optString("userNbr");
		JSONObject me = UserCodes.user(store, r);
		for (JSONObject a : store.table("activity")) {
			boolean joined = false;
			for (JSONObject e : store.table("enroll")) {
				joined |= e.optString("activityNbr").equals(a.optString("nbr")) && e.optString("userNbr").equals(nbr);
			}
			if (a.optString("activityTypeNbr").equals(r.optString("activityType")) && (created ? nbr.equals(a.optString("creatorNbr")) : joined)) {
				rows.add(ActivityCodes.located(a, me));
			}
		}
		return rows;
	}

	/** The activity of the request, when its creator sent it. */
	private static JSONObject own(Store store, JSONObject r) throws Refusal {
		JSONObject a = store.find("activity", "nbr", r.optString("activityNbr"));
		if (a == null || !a.optString("creatorNbr").equals(r.optString("creatorNbr"))) {
			throw new Refusal("NO_RIGHT", "Not your activity");
		}
		return a;
	}

	private static List<JSONObject> integrals(Store store, String userNbr, String sportsType) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject i : store.table("integral")) {
			if (i.optString("userNbr").equals(userNbr) && (sportsType == null || sportsType.equals(i.optString("sportsTypeNbr")))) {
				rows.add(i);
			}
		}
		return rows;
	}

	private static List<String> tagNbrs(JSONObject user) {
		List<String> list = new ArrayList<String>();
		for (String s : user.optString("tagNbrs").split(",")) {
			list.add(s);
		}
		return list;
	}

	private static JSONObject page(JSONObject r, List<JSONObject> rows, String key) throws JSONException {
		int size = r.optInt("numPerPage", 10), from = Math.max(r.optInt("pageIndex", 1) - 1, 0) * size;
		return new JSONObject().put("totalRows", rows.size())
				.put(key, new JSONArray(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
	}
}
