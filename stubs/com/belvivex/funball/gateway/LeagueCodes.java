package com.belvivex.funball.gateway;

import com.belvivex.funball.gateway.GatewayStandIn.Refusal;
import com.belvivex.funball.gateway.GatewayStandIn.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the gateway stand-in: leagues (activity/league) and discovery (activity/found).
 * Tables: "activity" (a league is a row with activityTypeNbr LEAGUE_BALL and the fields `distribute` sent), "enroll"
 * {activityNbr, userNbr, confirmed}, "praise" {activityNbr, userNbr}, "comment" (rows of sendComment), "sponsor" {uuid, nbr,
 * bgPic, bgSmallPic, sponorName}, "roundGroup" {activityNbr, nbr, groupName, groupOrder, members}, "integralRule" {nbr, name,
 * ownerNbr} (the owner may publish leagues under it), "integral" {userNbr, integraMatchCustomNbr, integralMatchCustomName,
 * integral}, "team" (TeamDetail's fields, teamType SPORTS or CIRCLE), "user" (lat/lng from modifyLocation), "schedule" (a match: {activityNbr, nbr,
 * roundGroupNbr or eliminateGroupNbr, matchOrder, parter1Nbr, parter2Nbr, result, winnerNbr}), "standing" (a group position the judge
 * confirmed), "eliminate" (a knockout round {activityNbr, nbr, eliminateName, eliminateOrder}).
 */
public class LeagueCodes implements GatewayStandIn.Codes {

	private static final String[] LEAGUE = { "uuid", "activityName", "holder", "activityBeginTime", "activityEndTime", "applyEndTime",
			"maxParterNum", "fee", "totalBonus", "province", "city", "area", "address", "lat", "lng", "wordDescFormatter", "bgPic", "bgSmallPic",
			"integraMatchCustomName", "integralMatchCalcRule", "mediaId", "photos", "thumbPhotos" };
	private static final String JOINED = "已经加入", APPLIED = "申请加入";

	@Override
	public void register(GatewayStandIn g) {
		Store store = g.store;
		g.on("authCheck", r -> {
			JSONObject user = UserCodes.user(store, r);
			List<JSONObject> rules = rows(store, "integralRule", "ownerNbr", r.optString("userNbr"));
			return new JSONObject().put("integralMatchCustomList", new JSONArray(rules)).put("hasPhoneNo", user.optString("mobile").isEmpty() ? "0" : "1")
					.put("isCheck", !rules.isEmpty());
		});
		g.on("integralChooseRule", r -> new JSONObject().put("integralMatchCustomeList",
				new JSONArray(rows(store, "integralRule", "ownerNbr", r.optString("ownerNbr")))));
		g.on("integralRuleDetail", r -> {
			JSONObject rule = store.find("integralRule", "nbr", r.optString("integraMatchCustomNbr"));
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject i : rows(store, "integral", "integraMatchCustomNbr", r.optString("integraMatchCustomNbr"))) {
				JSONObject u = store.find("user", "userNbr", i.optString("userNbr"));
				list.add(new JSONObject(i.toString()).put("summaryVO", UserCodes.copy(u, new String[] { "nickName", "headPic" })));
			}
			Collections.sort(list, (a, b) -> b.optInt("integral") - a.optInt("integral"));
			return page(r, list, "integralList").put("integralMatchCustomName", rule == null ? "" : rule.optString("name"));
		});
		g.on("distribute", r -> {
			JSONObject a;
			if ("1".equals(r.optString("isEdit"))) {
				a = store.find("activity", "uuid", r.optString("uuid"));
				if (a == null) {
					throw new Refusal("ACTIVITY_NOT_EXIST", "League not found");
				}
			} else {
				JSONObject cache = store.find("cache", "uuid", r.optString("uuid"));
				if (cache == null) {
					throw new Refusal("UUID_ERROR", "Choose the sport first");
				}
				a = new JSONObject().put("nbr", store.nextNbr("L")).put("activityTypeNbr", "LEAGUE_BALL").put("creatorNbr", r.optString("userNbr"))
						.put("sportsTypeNbr", cache.opt("sportsType")).put("parterType", cache.opt("parterType"));
				store.table("activity").add(a);
			}
			for (String key : LEAGUE) {
				a.put(key, r.opt(key));
			}
			return new JSONObject().put("activityNbr", a.get("nbr"));
		});
		g.on("activityQuery", r -> {
			JSONObject a = league(store, r.optString("activityNbr"));
			JSONArray parters = new JSONArray();
			for (JSONObject e : rows(store, "enroll", "activityNbr", a.getString("nbr"))) {
				JSONObject u = store.find("user", "userNbr", e.getString("userNbr"));
				parters.put(new JSONObject().put("activityNbr", a.get("nbr")).put("parterNbr", u.get("userNbr")).put("applyTime", e.opt("applyTime"))
						.put("state", e.optBoolean("confirmed") ? JOINED : APPLIED).put("summaryVO", new JSONObject().put("nbr", u.get("userNbr"))
								.put("nickName", u.opt("nickName")).put("pic", u.opt("headPic")).put("gender", u.opt("gender")).put("phoneNo", u.opt("mobile"))));
			}
			return page(r.put("numPerPage", 10), comments(store, a), "commentList").put("parterList", parters)
					.put("sponsorList", new JSONArray(rows(store, "sponsor", "uuid", a.optString("uuid")))).put("activityDetail", detail(store, a, r));
		});
		g.on("leagueEditDetailQuery", r -> {
			JSONObject a = league(store, r.optString("activityNbr"));
			return new JSONObject().put("activityNbr", a.get("nbr")).put("canEdit", rows(store, "enroll", "activityNbr", a.getString("nbr")).isEmpty() ? "1" : "0")
					.put("leagueInfoResModel", detail(store, a, r.put("userNbr", r.optString("currentUserNbr"))));
		});
		g.on("activityPraise", r -> {
			JSONObject a = league(store, r.optString("activityNbr"));
			JSONObject mine = praise(store, a, r.optString("userNbr"));
			if (mine == null) {
				store.table("praise").add(new JSONObject().put("activityNbr", a.get("nbr")).put("userNbr", r.optString("userNbr")));
			} else {
				store.table("praise").remove(mine);
			}
			return new JSONObject().put("isCurrentUserPraise", mine == null).put("praiseNum", rows(store, "praise", "activityNbr", a.getString("nbr")).size());
		});
		g.on("commentNext", r -> page(r, comments(store, league(store, r.optString("activityNbr"))), "commentList"));
		g.on("querySponsors", r -> new JSONObject().put("sponsorList", new JSONArray(rows(store, "sponsor", "uuid", r.optString("uuid")))));
		g.on("addSponsor", r -> {
			store.table("sponsor").add(new JSONObject().put("uuid", r.optString("uuid")).put("nbr", store.nextNbr("S")).put("bgPic", r.optString("sponsorBgPic"))
					.put("bgSmallPic", r.optString("sponsorBgSmallPic")).put("sponorName", r.optString("sponsorName")));
			return new JSONObject();
		});
		g.on("removeSponsor", r -> {
			for (JSONObject s : rows(store, "sponsor", "uuid", r.optString("uuid"))) {
				if (s.optString("bgSmallPic").equals(r.optString("bgSmallPic"))) {
					store.table("sponsor").remove(s);
				}
			}
			return new JSONObject();
		});
		g.on("activityParterConfirmOrUnConfirm", r -> {
			JSONObject a = league(store, r.optString("activityNbr"));
			if (!a.optString("creatorNbr").equals(r.optString("currentUserNbr"))) {
				throw new Refusal("NOT_ORGANIZER", "Only the organizer may confirm");
			}
			enrolment(store, a, r.optString("targetUserNbr")).put("confirmed", r.optInt("operator") == 0);
			return new JSONObject();
		});
		g.on("cancelEnroll", r -> {
			store.table("enroll").remove(enrolment(store, league(store, r.optString("activityNbr")), r.optString("activityParterNbr")));
			return new JSONObject();
		});
		g.on("leagueGroupQuery", r -> {
			JSONObject a = league(store, r.optString("activityNbr"));
			JSONArray parters = new JSONArray();
			for (JSONObject e : rows(store, "enroll", "activityNbr", a.getString("nbr"))) {
				JSONObject u = store.find("user", "userNbr", e.getString("userNbr"));
				parters.put(new JSONObject().put("parterNbr", u.get("userNbr")).put("state", e.optBoolean("confirmed") ? JOINED : APPLIED)
						.put("summaryVO", new JSONObject().put("nbr", u.get("userNbr")).put("nickName", u.opt("nickName"))));
			}
			return new JSONObject().put("activityNbr", a.get("nbr")).put("activityParterVOs", parters);
		});
		g.on("leagueGroup", r -> {
			JSONObject a = league(store, r.optString("activityNbr"));
			int n = r.optInt("groupNum");
			if (n < 1) {
				throw new Refusal("GROUP_NUM_ERROR", "Group number must be at least 1");
			}
			for (String t : new String[] { "roundGroup", "schedule", "eliminate", "standing" }) {
				store.table(t).removeAll(rows(store, t, "activityNbr", a.getString("nbr")));
			}
			List<String> order = new ArrayList<String>();
			for (String seed : r.optString("seedNbrs").split(",")) {
				if (!seed.isEmpty()) {
					order.add(seed);
				}
			}
			for (JSONObject e : rows(store, "enroll", "activityNbr", a.getString("nbr"))) {
				if (!order.contains(e.getString("userNbr"))) {
					order.add(e.getString("userNbr"));
				}
			}
			for (int i = 0; i < n; i++) {
				JSONArray members = new JSONArray();
				for (int j = i; j < order.size(); j += n) {
					members.put(order.get(j));
				}
				String grp = store.nextNbr("G");
				store.table("roundGroup").add(new JSONObject().put("activityNbr", a.get("nbr")).put("nbr", grp)
						.put("groupName", String.valueOf((char) ('A' + i))).put("groupOrder", i + 1).put("members", members));
				for (int x = 0, k = 0; x < members.length(); x++) {
					for (int y = x + 1; y < members.length(); y++) {
						store.table("schedule").add(new JSONObject().put("activityNbr", a.get("nbr")).put("nbr", store.nextNbr("M")).put("roundGroupNbr", grp)
								.put("matchOrder", ++k).put("parter1Nbr", members.get(x)).put("parter2Nbr", members.get(y)));
					}
				}
			}
			a.put("topPositionNum", r.optInt("topPositionNum")).put("published", false);
			return new JSONObject();
		});
		g.on("leagueRoundGroupQuery", r -> {
			JSONObject a = league(store, r.optString("activityNbr"));
			String mine = "";
			JSONArray groups = new JSONArray();
			for (JSONObject grp : rows(store, "roundGroup", "activityNbr", a.getString("nbr"))) {
				if (grp.getJSONArray("members").toString().contains("\"" + r.optString("currentUserNbr") + "\"")) {
					mine = grp.getString("nbr");
				}
				groups.put(UserCodes.copy(grp, new String[] { "activityNbr", "nbr", "groupName", "groupOrder" }));
			}
			return new JSONObject().put("activityNbr", a.get("nbr")).put("roundGroupInfoVOs", groups).put("parterAtRoundGroupNbr", mine)
					.put("activityParterNum", rows(store, "enroll", "activityNbr", a.getString("nbr")).size())
					.put("isCanGroup", groups.length() == 0 ? "1" : "0");
		});
		g.on("leagueGroupCompletePublish", r -> {
			league(store, r.optString("activityNbr")).put("published", true);
			return new JSONObject();
		});
		g.on("lookUpRoundSchedules", r -> {
			JSONObject grp = row(store, "roundGroup", r.optString("nbr"));
			JSONArray list = new JSONArray();
			for (JSONObject s : rows(store, "schedule", "roundGroupNbr", grp.getString("nbr"))) {
				list.put(match(store, s));
			}
			return new JSONObject().put("activityNbr", grp.get("activityNbr")).put("nbr", grp.get("nbr")).put("roundScheduleVOs", list);
		});
		g.on("sureScheduleResult", r -> {
			JSONObject s = row(store, "schedule", r.optString("scheduleNbr"));
			int[] score = score(r.optString("result"));
			String winner = score == null || score[0] == score[1] ? "" : s.optString(score[0] > score[1] ? "parter1Nbr" : "parter2Nbr");
			s.put("result", r.optString("result")).put("winnerNbr", winner);
			JSONObject round = store.find("eliminate", "nbr", s.optString("eliminateGroupNbr"));
			for (JSONObject next : round == null ? new ArrayList<JSONObject>() : rows(store, "eliminate", "activityNbr", round.getString("activityNbr"))) {
				for (JSONObject m : rows(store, "schedule", "eliminateGroupNbr", next.getString("nbr"))) {
					if (next.getInt("eliminateOrder") == round.getInt("eliminateOrder") + 1 && m.getInt("matchOrder") == (s.getInt("matchOrder") + 1) / 2) {
						m.put(s.getInt("matchOrder") % 2 == 1 ? "parter1Nbr" : "parter2Nbr", winner);
					}
				}
			}
			return new JSONObject();
		});
		g.on("lookUpRoundResult", r -> {
			JSONObject grp = row(store, "roundGroup", r.optString("nbr")), a = league(store, grp.getString("activityNbr"));
			JSONArray members = grp.getJSONArray("members"), result = new JSONArray(), vos = new JSONArray();
			for (int i = 0; i < members.length(); i++) {
				String x = members.getString(i);
				JSONArray line = new JSONArray().put(x);
				int total = 0, integral = 0;
				for (int j = 0; j < members.length(); j++) {
					String entry = "";
					for (JSONObject s : rows(store, "schedule", "roundGroupNbr", grp.getString("nbr"))) {
						int[] score = score(s.optString("result"));
						boolean first = s.optString("parter1Nbr").equals(x);
						if (score != null && (first ? s.optString("parter2Nbr") : s.optString("parter1Nbr")).equals(members.getString(j))
								&& (first || s.optString("parter2Nbr").equals(x))) {
							int mine = score[first ? 0 : 1], theirs = score[first ? 1 : 0];
							entry = nick(store, members.getString(j)) + "," + mine + ":" + theirs;
							total += mine;
							integral += mine > theirs ? 3 : mine == theirs ? 1 : 0;
						}
					}
					line.put(entry);
				}
				JSONObject st = standing(store, a, x);
				result.put(line.put(String.valueOf(total)).put(String.valueOf(integral)).put(st == null ? "" : st.optString("position")));
				vos.put(new JSONObject().put("parterNbr", x).put("parterNickName", nick(store, x)).put("groupIntegral", integral)
						.put("headPic", store.find("user", "userNbr", x).opt("headPic")));
			}
			return new JSONObject().put("activityNbr", a.get("nbr")).put("nbr", grp.get("nbr")).put("result", result).put("roundMemberVOs", vos)
					.put("role", a.optString("creatorNbr").equals(r.optString("userNbr")) ? "JUDGE" : "PARTER");
		});
		g.on("sureRoundResult", r -> {
			JSONObject a = league(store, r.optString("activityNbr"));
			if (!a.optString("creatorNbr").equals(r.optString("currentUserNbr"))) {
				throw new Refusal("NOT_JUDGE", "Only the judge may confirm");
			}
			JSONArray scores = r.optJSONArray("roundMemberScores");
			for (int i = 0; scores != null && i < scores.length(); i++) {
				JSONObject in = scores.getJSONObject(i);
				store.table("standing").remove(standing(store, a, in.optString("parterNbr")));
				store.table("standing").add(UserCodes.copy(in, new String[] { "parterNbr", "groupTotalScore", "groupIntegral", "position" })
						.put("activityNbr", a.get("nbr")));
			}
			return new JSONObject();
		});
		g.on("lookUpEliminateGroup", r -> {
			JSONObject a = league(store, r.optString("activityNbr"));
			if (rows(store, "eliminate", "activityNbr", a.getString("nbr")).isEmpty()) {
				knockout(store, a);
			}
			JSONArray list = new JSONArray();
			for (JSONObject e : rows(store, "eliminate", "activityNbr", a.getString("nbr"))) {
				list.put(UserCodes.copy(e, new String[] { "nbr", "eliminateName", "eliminateOrder" }));
			}
			return new JSONObject().put("activityNbr", a.get("nbr")).put("eliminateGroupInfoVOs", list);
		});
		g.on("lookUpEliminateSchedules", r -> {
			JSONObject e = row(store, "eliminate", r.optString("nbr"));
			JSONArray list = new JSONArray();
			for (JSONObject s : rows(store, "schedule", "eliminateGroupNbr", e.getString("nbr"))) {
				list.put(match(store, s));
			}
			return new JSONObject().put("activityNbr", e.get("activityNbr")).put("groupName", e.get("eliminateName")).put("amount", list.length())
					.put("eliminateScheduleVOs", list);
		});
		g.on("activityPrizeResult", r -> {
			JSONObject a = league(store, r.optString("activityNbr"));
			List<JSONObject> rounds = rows(store, "eliminate", "activityNbr", a.getString("nbr"));
			Collections.sort(rounds, (x, y) -> y.optInt("eliminateOrder") - x.optInt("eliminateOrder"));
			List<String> podium = new ArrayList<String>();
			for (JSONObject e : rounds) {
				for (JSONObject s : rows(store, "schedule", "eliminateGroupNbr", e.getString("nbr"))) {
					String w = s.optString("winnerNbr");
					for (String p : w.isEmpty() ? new String[0] : new String[] { w, s.optString(w.equals(s.optString("parter1Nbr")) ? "parter2Nbr" : "parter1Nbr") }) {
						if (!podium.contains(p)) {
							podium.add(p);
						}
					}
				}
				if (podium.isEmpty()) {
					break;
				}
			}
			JSONArray winners = new JSONArray();
			for (String p : podium) {
				JSONObject st = standing(store, a, p);
				winners.put(new JSONObject().put("winnerNbr", p).put("nickName", nick(store, p)).put("headPic", store.find("user", "userNbr", p).opt("headPic"))
						.put("orders", winners.length() + 1).put("integral", st == null ? 0 : st.optInt("groupIntegral")));
			}
			return new JSONObject().put("activityNbr", a.get("nbr")).put("activityWinnerVOs", winners);
		});
		g.on("discoverUsers", r -> {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject u : store.table("user")) {
				if (u.has("lat") && !u.optString("userNbr").equals(r.optString("excludeSelfNbr")) && u.optString("nickName").contains(r.optString("searchKey"))) {
					list.add(UserCodes.copy(u, new String[] { "nickName", "headPic", "sign", "gender", "city" }).put("nbr", u.get("userNbr"))
							.put("distance", meters(r, u.optDouble("lat"), u.optDouble("lng"))));
				}
			}
			Collections.sort(list, (x, y) -> x.optInt("distance") - y.optInt("distance"));
			return page(r, list, "users");
		});
		g.on("discoverTeams", r -> {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject t : rows(store, "team", "teamType", r.optString("teamType"))) {
				if (t.optString("teamName").contains(r.optString("searchKey"))) {
					list.add(TeamCodes.counted(store, t).put("distance", meters(r, t.optDouble("latitude"), t.optDouble("longitude"))));
				}
			}
			Collections.sort(list, (x, y) -> x.optInt("distance") - y.optInt("distance"));
			return page(r, list, "teams");
		});
	}

	/** The league's detail as the requesting user sees it. */
	private static JSONObject detail(Store store, JSONObject a, JSONObject r) throws JSONException {
		String nbr = a.getString("nbr"), user = r.optString("userNbr");
		JSONObject d = UserCodes.copy(a, LEAGUE).put("activityNbr", nbr).put("sportsTypeNbr", a.opt("sportsTypeNbr")).put("parterType", a.opt("parterType"));
		List<JSONObject> enrolled = rows(store, "enroll", "activityNbr", nbr);
		int approved = 0, comments = comments(store, a).size();
		for (JSONObject e : enrolled) {
			approved += e.optBoolean("confirmed") ? 1 : 0;
		}
		Date begin = time(a.optString("activityBeginTime"));
		boolean started = begin != null && begin.before(new Date());
		return d.put("audioAmrPath", a.optString("mediaId").isEmpty() ? "" : a.optString("mediaId") + ".amr")
				.put("commentCount", comments).put("pageCount", (comments + 9) / 10).put("approvedCount", approved)
				.put("praiseNum", rows(store, "praise", "activityNbr", nbr).size()).put("isCurrentUserPraise", praise(store, a, user) != null)
				.put("started", started).put("editable", !started).put("isManager", a.optString("creatorNbr").equals(user))
				.put("isCanGroup", rows(store, "roundGroup", "activityNbr", nbr).isEmpty() ? "1" : "0").put("signedUp", enrolment(store, a, user) != null)
				.put("distance", String.valueOf(meters(r, a.optDouble("lat", 0), a.optDouble("lng", 0))));
	}

	/** The knockout rounds, once every group's positions are confirmed: the first topPositionNum of each group, cut to a power of two. */
	private static void knockout(Store store, JSONObject a) throws JSONException {
		List<JSONObject> groups = rows(store, "roundGroup", "activityNbr", a.getString("nbr"));
		List<String> in = new ArrayList<String>();
		for (int pos = 1; pos <= a.optInt("topPositionNum"); pos++) {
			for (JSONObject grp : groups) {
				JSONArray m = grp.getJSONArray("members");
				for (int i = 0; i < m.length(); i++) {
					JSONObject st = standing(store, a, m.getString(i));
					if (st == null) {
						return;
					} else if (st.optInt("position") == pos) {
						in.add(m.getString(i));
					}
				}
			}
		}
		for (int n = Integer.highestOneBit(Math.max(in.size(), 1)), order = 1; n >= 2; n /= 2, order++) {
			String nbr = store.nextNbr("E");
			store.table("eliminate").add(new JSONObject().put("activityNbr", a.get("nbr")).put("nbr", nbr).put("eliminateOrder", order)
					.put("eliminateName", n == 2 ? "决赛" : n == 4 ? "半决赛" : "1/" + n / 2 + "决赛"));
			for (int i = 0; i < n / 2; i++) {
				store.table("schedule").add(new JSONObject().put("activityNbr", a.get("nbr")).put("nbr", store.nextNbr("M")).put("eliminateGroupNbr", nbr)
						.put("matchOrder", i + 1).put("parter1Nbr", order == 1 ? in.get(i) : "").put("parter2Nbr", order == 1 ? in.get(n - 1 - i) : "")
						.put("parter1Desc", "Winner " + (2 * i + 1)).put("parter2Desc", "Winner " + (2 * i + 2)));
			}
		}
	}

	/** A schedule row as ActivityMatch (group stage) and Match (knockout) read it. */
	private static JSONObject match(Store store, JSONObject s) throws JSONException {
		JSONObject m = new JSONObject(s.toString());
		for (String p : new String[] { "parter1", "parter2" }) {
			JSONObject u = store.find("user", "userNbr", s.optString(p + "Nbr"));
			if (u != null) {
				m.put(p + "NickName", u.opt("nickName")).put(p + "HeadPic", u.opt("headPic"))
						.put(p + "Summary", new JSONObject().put("nbr", u.get("userNbr")).put("nickName", u.opt("nickName")).put("pic", u.opt("headPic")));
			}
		}
		return m;
	}

	/** The two numbers of a result "3:1", or null. */
	private static int[] score(String result) {
		return result.matches("\\d+:\\d+") ? new int[] { Integer.parseInt(result.split(":")[0]), Integer.parseInt(result.split(":")[1]) } : null;
	}

	private static JSONObject standing(Store store, JSONObject a, String parterNbr) {
		for (JSONObject st : rows(store, "standing", "activityNbr", a.optString("nbr"))) {
			if (st.optString("parterNbr").equals(parterNbr)) {
				return st;
			}
		}
		return null;
	}

	private static String nick(Store store, String userNbr) {
		JSONObject u = store.find("user", "userNbr", userNbr);
		return u == null ? "" : u.optString("nickName");
	}

	private static JSONObject row(Store store, String table, String nbr) throws Refusal {
		return store.get(table, "nbr", nbr, "NOT_EXIST", "Not found");
	}

	private static List<JSONObject> comments(Store store, JSONObject a) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject c : rows(store, "comment", "activeNbr", a.getString("nbr"))) {
			JSONObject u = store.find("user", "userNbr", c.optString("userNbr"));
			JSONObject target = store.find("user", "userNbr", c.optString("targetUserNbr"));
			list.add(UserCodes.copy(c, new String[] { "nbr", "content", "createTime", "userNbr", "targetUserNbr", "targetCommentNbr" })
					.put("userName", u == null ? "" : u.opt("nickName")).put("userHeadPic", u == null ? "" : u.opt("headPic"))
					.put("userGender", u == null ? "" : u.opt("gender")).put("targetUserName", target == null ? "" : target.opt("nickName"))
					.put("albumImageVOs", AppointCodes.album(c)));
		}
		return list;
	}

	private static JSONObject league(Store store, String nbr) throws Refusal {
		return store.get("activity", "nbr", nbr, "ACTIVITY_NOT_EXIST", "League not found");
	}

	private static JSONObject enrolment(Store store, JSONObject a, String userNbr) {
		for (JSONObject e : rows(store, "enroll", "activityNbr", a.optString("nbr"))) {
			if (e.optString("userNbr").equals(userNbr)) {
				return e;
			}
		}
		return null;
	}

	private static JSONObject praise(Store store, JSONObject a, String userNbr) {
		for (JSONObject p : rows(store, "praise", "activityNbr", a.optString("nbr"))) {
			if (p.optString("userNbr").equals(userNbr)) {
				return p;
			}
		}
		return null;
	}

	private static List<JSONObject> rows(Store store, String table, String key, String value) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject row : store.table(table)) {
			if (row.optString(key).equals(value)) {
				list.add(row);
			}
		}
		return list;
	}

	/** One page (pageIndex from 1, numPerPage) of the rows under the key, with totalRows. */
	private static JSONObject page(JSONObject r, List<JSONObject> rows, String key) throws JSONException {
		int size = r.optInt("numPerPage", 10), from = Math.min(Math.max(r.optInt("pageIndex", 1) - 1, 0) * size, rows.size());
		return new JSONObject().put("totalRows", rows.size()).put(key, new JSONArray(rows.subList(from, Math.min(from + size, rows.size()))));
	}

	/** Meters from the request's (or a user's) latitude/longitude or lat/lng to the point. */
	static int meters(JSONObject r, double lat, double lng) {
		double lat1 = Math.toRadians(r.optDouble("latitude", r.optDouble("lat", 0))), lat2 = Math.toRadians(lat);
		double dLng = Math.toRadians(lng - r.optDouble("longitude", r.optDouble("lng", 0)));
		return (int) (6371000 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng))));
	}

	private static Date time(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
