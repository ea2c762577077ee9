package com.belvivex.funball.gateway;

import com.belvivex.funball.constant.ResourceMapper;
import com.belvivex.funball.gateway.GatewayStandIn.Refusal;
import com.belvivex.funball.gateway.GatewayStandIn.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the gateway stand-in: the map's activities, matching, invitations, enrolment and chat (activity/v2).
 * Tables: "activity" {nbr, activityTypeNbr, creatorNbr, sportsTypeNbr, activityName, activityBeginTime, activityEndTime,
 * latitude, longitude, state {code, description}, ...}, "enroll" {activityNbr, userNbr}, "match" {creatorNbr, sportsTypeNbr,
 * effectiveTime, startTime, latitude, longitude, updateTime}, "invite" {messageNbr, activityNbr, creatorNbr, receiverNbr, state, ...},
 * "cache" {uuid, sportsType, bgPic}, "message" (chat rows: key CHAT, content is the JSON the app reads its text from).
 */
public class ActivityCodes implements GatewayStandIn.Codes {

	/**
	 * Format of activityBeginTime, activityEndTime and the times state compares; it parses and
	 * prints in the device's default time zone, and one instance serves every handler.
	 */
	private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Override
	public void register(GatewayStandIn g) {
		Store store = g.store;
		// queryUserDetail answers exactly as the handler registered under moreUserDetail.
		g.on("queryUserDetail", g.handler("moreUserDetail"));
		// Echoes back only the mobiles some user row has, in request order; a missing mobileList
		// gives an empty list, and a number sent twice comes back twice.
		g.on("queryExistMobileList", r -> {
			JSONArray in = r.optJSONArray("mobileList"), out = new JSONArray();
			for (int i = 0; in != null && i < in.length(); i++) {
				if (store.find("user", "mobile", in.getString(i)) != null) {
					out.put(in.getString(i));
				}
			}
			return new JSONObject().put("mobileList", out);
		});
		g.on("queryActivityInfo", r -> {
			JSONArray list = new JSONArray();
			for (JSONObject a : store.table("activity")) {
				// Keeps activities with a position, of the requested sport (an empty sportsTypeNbr
				// means any), still ENROLLING and under 50,000 m from the request's
				// latitude/longitude; peoples counts enrol rows, so it includes the creator.
				if (a.has("latitude") && (r.optString("sportsTypeNbr").isEmpty() || r.optString("sportsTypeNbr").equals(a.optString("sportsTypeNbr")))
						&& "ENROLLING".equals(state(store, a)) && meters(r, a) < 50000) {
					list.put(UserCodes.copy(a, new String[] { "sportsTypeNbr", "activityName", "activityEndTime", "address", "latitude", "longitude" })
							.put("activityNbr", a.get("nbr")).put("peoples", parters(store, a).size()));
				}
			}
			return new JSONObject().put("list", list);
		});
		g.on("queryActivityDetails", r -> {
			// Throws ACTIVITY_NOT_EXIST for an unknown number; distance is truncated to whole
			// metres, e.g. 1234.9 becomes 1234.
			JSONObject a = activity(store, r.optString("activityNbr"));
			JSONObject creator = store.find("user", "userNbr", a.optString("creatorNbr"));
			JSONObject d = UserCodes.copy(a, new String[] { "activityName", "activityBeginTime", "activityEndTime", "creatorNbr", "sportsTypeNbr",
					"province", "city", "area", "latitude", "longitude", "wordDescFormatter" }).put("activityNbr", a.get("nbr"))
					.put("detail", a.opt("address")).put("state", state(store, a)).put("distance", (int) meters(r, a))
					.put("creatorName", creator.opt("nickName")).put("phoneNo", creator.opt("mobile")).put("gender", creator.opt("gender"));
			JSONArray parters = new JSONArray();
			// One entry per enrol row, the creator among them since appointballDistribute enrols
			// them on creation; nums is the length of this list.
			for (JSONObject e : parters(store, a)) {
				JSONObject u = store.find("user", "userNbr", e.getString("userNbr"));
				parters.put(new JSONObject().put("activityNbr", a.get("nbr")).put("parterNbr", u.get("userNbr")).put("summaryVO", new JSONObject()
						.put("nbr", u.get("userNbr")).put("nickName", u.opt("nickName")).put("pic", u.opt("headPic")).put("gender", u.opt("gender"))));
			}
			return new JSONObject().put("activityDetail", d.put("nums", parters.length())).put("parterList", parters);
		});
		g.on("queryActivityByNbr", r -> {
			JSONObject a = store.find("activity", "nbr", r.optString("activityNbr"));
			// activityExist is the string "1" or "0", not a boolean, and the number is echoed even
			// when no activity has it.
			return new JSONObject().put("activityExist", a == null ? "0" : "1").put("activityNbr", r.optString("activityNbr"));
		});
		g.on("chooseSportsType", r -> {
			JSONArray sports = new JSONArray();
			for (JSONObject i : store.table("integral")) {
				// Lists each sport once: a row is skipped when its number in quotes already
				// appears anywhere in the serialised list.
				if (i.optString("userNbr").equals(r.optString("userNbr")) && !sports.toString().contains("\"" + i.optString("sportsTypeNbr") + "\"")) {
					sports.put(UserCodes.copy(i, new String[] { "sportsTypeNbr", "sportsTypeName" }));
				}
			}
			// The fresh uuid is the key setActivitySportsType caches the choice under and
			// appointballDistribute later looks up.
			return new JSONObject().put("uuid", store.nextNbr("UUID")).put("userSportsTypes", sports);
		});
		g.on("setActivitySportsType", r -> {
			JSONObject cache = new JSONObject().put("uuid", r.optString("uuid")).put("sportsType", r.optString("sportsType"))
					.put("parterType", r.optString("parterType")).put("bgPic", pic(r.optString("sportsType")));
			// Each call adds a new cache row, even for a uuid already cached.
			store.table("cache").add(cache);
			return new JSONObject().put("cache", cache);
		});
		g.on("appointballDistribute", r -> {
			JSONObject cache = store.find("cache", "uuid", r.optString("uuid"));
			// Without a cache row for the uuid, that is when setActivitySportsType was not sent
			// it, the appointment is refused with UUID_ERROR.
			if (cache == null) {
				throw new Refusal("UUID_ERROR", "Choose the sport first");
			}
			// An activityNbr in the request is used as is, which lets a number reserved by
			// inviteMessage become a real activity; otherwise a new A number is drawn.
			String nbr = r.optString("activityNbr").isEmpty() ? store.nextNbr("A") : r.optString("activityNbr");
			// An empty or unparseable begin time falls back to now, so an end time can still be
			// worked out.
			Date begin = time(r.optString("activityBeginTime")) == null ? new Date() : time(r.optString("activityBeginTime"));
			// The end is begin plus whole hours of duration, e.g. 2 adds 7,200,000 ms; no duration
			// means the end equals the begin. A missing lat or lng reads as NaN, which
			// JSONObject.put rejects with a JSONException.
			JSONObject a = UserCodes.copy(r, new String[] { "activityName", "activityBeginTime", "province", "city", "area", "address", "wordDescFormatter",
					"duration", "isPublic", "maxParterNum" }).put("nbr", nbr).put("activityTypeNbr", "APPOINT_BALL").put("creatorNbr", r.optString("userNbr"))
					.put("sportsTypeNbr", cache.get("sportsType")).put("latitude", r.optDouble("lat")).put("longitude", r.optDouble("lng"))
					.put("activityEndTime", TIME.format(new Date(begin.getTime() + r.optInt("duration") * 3600000L)))
					.put("firstArea", r.optString("area")).put("firstAddress", r.optString("address"))
					.put("state", new JSONObject().put("code", "ENROLLING").put("description", "报名中"));
			store.table("activity").add(a);
			// The creator is enrolled at once, so they count toward peoples, nums and
			// maxParterNum.
			store.table("enroll").add(new JSONObject().put("activityNbr", nbr).put("userNbr", r.optString("userNbr")));
			return new JSONObject().put("activityNbr", nbr);
		});
		g.on("activityEnroll", r -> {
			JSONObject a = activity(store, r.optString("activityNbr"));
			// The duplicate check runs before the state check, so an enrolled user gets
			// ENROLL_EXIST even on a closed activity.
			for (JSONObject e : parters(store, a)) {
				if (e.optString("userNbr").equals(r.optString("parterNbr"))) {
					throw new Refusal("ENROLL_EXIST", "Already enrolled");
				}
			}
			if (!"ENROLLING".equals(state(store, a))) {
				throw new Refusal("ENROLL_CLOSED", "Enrolment is closed");
			}
			store.table("enroll").add(new JSONObject().put("activityNbr", a.get("nbr")).put("userNbr", r.optString("parterNbr")));
			// The first invite row for this activity, if any, becomes JOINED whoever enrols, and
			// its creator gets a CONFIRMINVITATION from the new parter; the invite's sportTypeNbr
			// is copied to the message's sportsTypeNbr.
			JSONObject invite = store.find("invite", "activityNbr", a.optString("nbr"));
			if (invite != null) {
				invite.put("state", "JOINED");
				JSONObject parter = UserCodes.user(store, new JSONObject().put("userNbr", r.optString("parterNbr")));
				message(store, "CONFIRMINVITATION", parter, invite.getString("creatorNbr"), a.getString("nbr"), "接受了你的邀请", r.optString("requestTime"))
						.put("title", "系统").put("userNbr", parter.get("userNbr")).put("sportsTypeNbr", invite.optString("sportTypeNbr"));
			}
			return new JSONObject();
		});
		g.on("queryUserMatchList", r -> {
			// The first row with this creator and sport is reused, otherwise an empty one is
			// added, so each pair keeps one row.
			JSONObject mine = match(store, r.optString("creatorNbr"), r.optString("sportsTypeNbr"));
			if (mine == null) {
				store.table("match").add(mine = new JSONObject());
			}
			// Each listed key is overwritten from the request; a key the request lacks gives null,
			// which removes it from the row.
			for (String key : new String[] { "creatorNbr", "sportsTypeNbr", "effectiveTime", "startTime", "latitude", "longitude", "note", "gender" }) {
				mine.put(key, r.opt(key));
			}
			mine.put("updateTime", r.optString("requestTime"));
			List<JSONObject> same = new ArrayList<JSONObject>(), other = new ArrayList<JSONObject>();
			for (JSONObject m : store.table("match")) {
				JSONObject u = store.find("user", "userNbr", m.optString("creatorNbr"));
				// Other rows whose user's nickName contains the note (an empty note matches every
				// name) are split by whether their sport is the caller's; rows whose creator is no
				// user are skipped.
				if (m != mine && u != null && u.optString("nickName").contains(r.optString("note"))) {
					(m.optString("sportsTypeNbr").equals(mine.optString("sportsTypeNbr")) ? same : other).add(UserCodes.copy(u,
							new String[] { "userNbr", "headPic", "sign", "gender", "ageBlock" }).put("userNick", u.opt("nickName"))
							.put("sportsTypeName", ResourceMapper.getName(m.optString("sportsTypeNbr"))).put("updateTime", m.opt("updateTime"))
							.put("distance", (int) meters(r, m)));
				}
			}
			// Same-sport users come first, then the rest; count is the number of same-sport ones
			// only.
			same.addAll(other);
			// pageIndex is 1-based and held at 1 or more, and from is capped at the list size:
			// with 23 entries and numPerPage 10, page 3 gives entries 20 to 22 and page 5 an empty
			// page.
			int size = r.optInt("numPerPage", 10), from = Math.min(Math.max(r.optInt("pageIndex", 1) - 1, 0) * size, same.size());
			return new JSONObject().put("count", same.size() - other.size())
					.put("userMatchInfoVOs", new JSONArray(same.subList(from, Math.min(from + size, same.size()))));
		});
		g.on("queryUserMatch", r -> {
			// Replies with the stored row itself, as the last queryUserMatchList wrote it.
			JSONObject m = match(store, r.optString("creatorNbr"), r.optString("sportsTypeNbr"));
			if (m == null) {
				throw new Refusal("MATCH_NOT_EXIST", "No current match");
			}
			return new JSONObject().put("userMatchResult", m);
		});
		g.on("inviteMessage", r -> {
			JSONObject sender = UserCodes.user(store, new JSONObject().put("userNbr", r.optString("senderNbr")));
			// The sender's match for the sport supplies start time, effective time and place;
			// without one the place is the sender's lat/lng (0 when absent) and the start is the
			// request time. The activity number drawn here has no activity row until
			// appointballDistribute is sent it.
			JSONObject m = match(store, r.optString("senderNbr"), r.optString("sportTypeNbr"));
			String nbr = store.nextNbr("M"), activityNbr = store.nextNbr("A");
			JSONObject invite = new JSONObject().put("messageNbr", nbr).put("activityNbr", activityNbr).put("creatorNbr", sender.get("userNbr"))
					.put("receiverNbr", r.optString("receiverNbr")).put("sportTypeNbr", r.optString("sportTypeNbr")).put("isPublic", r.opt("isPublic"))
					.put("state", "INVITED").put("createTime", r.optString("requestTime"))
					.put("sportTypeName", ResourceMapper.getName(r.optString("sportTypeNbr")))
					.put("startTime", m == null ? r.optString("requestTime") : m.optString("startTime"))
					.put("effectiveTime", m == null ? "" : m.optString("effectiveTime"))
					.put("latitude", (m == null ? sender : m).optDouble(m == null ? "lat" : "latitude", 0))
					.put("longitude", (m == null ? sender : m).optDouble(m == null ? "lng" : "longitude", 0));
			store.table("invite").add(invite);
			// message draws its own M number, which the put of nbr replaces, so the message and
			// the invite share messageNbr for inviteDetailMessage and refuseSendMessage to find.
			message(store, "INVITATION", sender, r.optString("receiverNbr"), activityNbr, r.optString("content"), r.optString("requestTime"))
					.put("nbr", nbr).put("isPublic", r.opt("isPublic")).put("sportsTypeNbr", r.optString("sportTypeNbr"));
			return new JSONObject().put("activityNbr", activityNbr);
		});
		g.on("inviteDetailMessage", r -> {
			JSONObject invite = store.find("invite", "messageNbr", r.optString("messageNbr"));
			if (invite == null) {
				throw new Refusal("MESSAGE_NOT_EXIST", "Invitation not found");
			}
			JSONObject u = store.find("user", "userNbr", invite.getString("creatorNbr"));
			// Replies with a copy, so the distance added (unrounded metres from the request's
			// latitude/longitude) is not stored in the invite row.
			return new JSONObject(invite.toString()).put("distance", meters(r, invite)).put("userDetailVO", UserCodes.copy(u,
					new String[] { "nickName", "headPic", "sign", "gender", "ageBlock" }).put("nbr", u.get("userNbr")).put("phoneNo", u.opt("mobile")));
		});
		g.on("refuseSendMessage", r -> {
			JSONObject invite = store.find("invite", "messageNbr", r.optString("messageNbr"));
			if (invite == null) {
				throw new Refusal("MESSAGE_NOT_EXIST", "Invitation not found");
			}
			// Adds a REFUSEINVITATION message from the request's senderNbr to its receiverNbr,
			// with the sport taken from the invite.
			invite.put("state", "REFUSE");
			message(store, "REFUSEINVITATION", UserCodes.user(store, new JSONObject().put("userNbr", r.optString("senderNbr"))),
					r.optString("receiverNbr"), r.optString("activityNbr"), "拒绝了你的邀请", r.optString("requestTime")).put("title", "系统")
					.put("userNbr", r.optString("senderNbr")).put("sportsTypeNbr", invite.optString("sportTypeNbr"));
			return new JSONObject();
		});
		g.on("sendMessage", r -> {
			message(store, "CHAT", UserCodes.user(store, new JSONObject().put("userNbr", r.optString("senderNbr"))), r.optString("receiverNbr"),
					r.optString("activityNbr"), r.optString("content"), r.optString("requestTime"));
			return new JSONObject();
		});
		// Rows of every key between the two users, INVITATION and the rest as well as CHAT, in
		// table order.
		g.on("messageListByTime", r -> new JSONObject().put("messageList", new JSONArray(chat(store, r))));
		g.on("messageInfoList", r -> {
			List<JSONObject> rows = chat(store, r);
			// Same paging as queryUserMatchList but keyed by pageNum: page 1 holds rows 0 to
			// numPerPage-1, and a page past the end is empty.
			int size = r.optInt("numPerPage", 10), from = Math.min(Math.max(r.optInt("pageNum", 1) - 1, 0) * size, rows.size());
			return new JSONObject().put("messageList", new JSONArray(rows.subList(from, Math.min(from + size, rows.size()))));
		});
		g.on("queryChatUserList", r -> {
			JSONArray users = new JSONArray();
			List<String> seen = new ArrayList<String>();
			for (JSONObject m : store.table("message")) {
				// The other party is the receiver when the caller sent the row, else the sender;
				// an empty activityNbr in the request matches only messages with no activity
				// number.
				String other = m.optString("senderNbr").equals(r.optString("userNbr")) ? m.optString("receiverNbr") : m.optString("senderNbr");
				JSONObject u = store.find("user", "userNbr", other);
				if (m.optString("activityNbr").equals(r.optString("activityNbr")) && u != null && !other.equals(r.optString("userNbr"))
						&& !seen.contains(other)) {
					// Each other user is listed once, in order of first message; the caller and
					// unknown users are left out.
					seen.add(other);
					users.put(new JSONObject().put("nbr", other).put("nickName", u.opt("nickName")).put("headPic", u.opt("headPic")));
				}
			}
			return new JSONObject().put("userList", users);
		});
		g.on("shareActivity", r -> {
			JSONObject a = activity(store, r.optString("activityNbr"));
			int hours = a.optInt("duration");
			// calorie is 300 per hour of duration, e.g. 2 hours gives 600; a missing duration
			// gives 0 for both.
			return new JSONObject().put("sportsTypeName", ResourceMapper.getName(a.optString("sportsTypeNbr"))).put("duration", hours)
					.put("calorie", hours * 300);
		});
	}

	/** An activity as the lists show it: with its meters from the point (a user's lat/lng, or the position the request sent) to its place. */
	static JSONObject located(JSONObject a, JSONObject from) throws JSONException {
		// an appointment keeps latitude/longitude, a league lat/lng
		return new JSONObject(a.toString()).put("distance",
				LeagueCodes.meters(from, a.optDouble("latitude", a.optDouble("lat")), a.optDouble("longitude", a.optDouble("lng"))));
	}

	/** A sport's picture, by the sport's number. */
	static String pic(String sportsTypeNbr) {
		// e.g. "ABC" gives "pic/abc.jpg"; the result becomes the cache row's bgPic.
		return "pic/" + sportsTypeNbr.toLowerCase() + ".jpg";
	}

	private static JSONObject activity(Store store, String nbr) throws Refusal {
		// Throws ACTIVITY_NOT_EXIST when no activity has the number, so callers need no null
		// check.
		return store.get("activity", "nbr", nbr, "ACTIVITY_NOT_EXIST", "Activity not found");
	}

	static List<JSONObject> parters(Store store, JSONObject a) {
		// The enrol rows of the activity in table order; their count drives peoples, nums and the
		// FULL test.
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject e : store.table("enroll")) {
			if (e.optString("activityNbr").equals(a.optString("nbr"))) {
				list.add(e);
			}
		}
		return list;
	}

	/** The activity's state code: CANCELLED (set by cancelActivity), FINISHED once over, FULL at its limit, else ENROLLING. */
	private static String state(Store store, JSONObject a) {
		// The checks run in this order, so a cancelled activity never shows FINISHED or FULL, and
		// a finished one never FULL.
		JSONObject s = a.optJSONObject("state");
		if (s != null && "CANCELLED".equals(s.optString("code"))) {
			return "CANCELLED";
		} else if (time(a.optString("activityEndTime")) != null && time(a.optString("activityEndTime")).before(new Date())) {
			return "FINISHED";
		}
		// Without maxParterNum the limit is 9999; maxParterNum 4 with the creator and three
		// parters enrolled gives FULL. An end time that does not parse never makes the activity
		// FINISHED.
		return parters(store, a).size() >= a.optInt("maxParterNum", 9999) ? "FULL" : "ENROLLING";
	}

	private static JSONObject match(Store store, String userNbr, String sportsTypeNbr) {
		// The first row for the user and sport, or null.
		for (JSONObject m : store.table("match")) {
			if (m.optString("creatorNbr").equals(userNbr) && m.optString("sportsTypeNbr").equals(sportsTypeNbr)) {
				return m;
			}
		}
		return null;
	}

	private static JSONObject message(Store store, String key, JSONObject sender, String receiverNbr, String activityNbr, String text, String time)
			throws JSONException {
		// content is a JSON string holding text, key and the activity number as param, not a
		// nested object; title starts as the sender's nickname for callers to overwrite, and every
		// row starts unread.
		JSONObject m = new JSONObject().put("nbr", store.nextNbr("M")).put("key", key).put("senderNbr", sender.get("userNbr"))
				.put("senderName", sender.opt("nickName")).put("title", sender.opt("nickName")).put("senderHeadPic", sender.opt("headPic"))
				.put("receiverNbr", receiverNbr).put("activityNbr", activityNbr).put("createTime", time).put("isRead", false)
				.put("content", new JSONObject().put("content", text).put("key", key).put("param", activityNbr).toString());
		// The stored row is returned so callers can add or override its fields in place.
		store.table("message").add(m);
		return m;
	}

	/** The messages between the two users, either way, of the activity when one is named. */
	private static List<JSONObject> chat(Store store, JSONObject r) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		String a = r.optString("senderNbr"), b = r.optString("receiverNbr"), activityNbr = r.optString("activityNbr");
		for (JSONObject m : store.table("message")) {
			String s = m.optString("senderNbr"), t = m.optString("receiverNbr");
			// A missing senderNbr or receiverNbr reads as an empty string, so it only matches rows
			// whose party is also empty.
			if ((s.equals(a) && t.equals(b) || s.equals(b) && t.equals(a)) && (activityNbr.isEmpty() || activityNbr.equals(m.optString("activityNbr")))) {
				list.add(m);
			}
		}
		return list;
	}

	private static double meters(JSONObject from, JSONObject to) {
		// Missing coordinates read as 0; both sides use the latitude/longitude keys, so a request
		// sending only lat/lng is measured from 0,0.
		double lat1 = Math.toRadians(from.optDouble("latitude", 0)), lat2 = Math.toRadians(to.optDouble("latitude", 0));
		double dLng = Math.toRadians(to.optDouble("longitude", 0) - from.optDouble("longitude", 0));
		// Spherical law of cosines on a 6,371,000 m Earth: points one degree of latitude apart on
		// a meridian give about 111,195 m.
		double c = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng);
		// Rounding can push c just above 1 for equal points, and acos of that is NaN; capping at 1
		// gives 0 instead.
		return 6371000 * Math.acos(Math.min(1, c));
	}

	private static Date time(String text) {
		try {
			// Empty or malformed text throws ParseException and so gives null, which callers read
			// as no time.
			return TIME.parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
