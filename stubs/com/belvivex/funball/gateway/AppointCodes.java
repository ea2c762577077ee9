package com.belvivex.funball.gateway;

import com.belvivex.funball.constant.ResourceMapper;
import com.belvivex.funball.gateway.GatewayStandIn.Handler;
import com.belvivex.funball.gateway.GatewayStandIn.Refusal;
import com.belvivex.funball.gateway.GatewayStandIn.Store;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the gateway stand-in: appointments (activity/appoint). An appointment is an "activity" row (activityTypeNbr APPOINT_BALL)
 * made by ActivityCodes' appointballDistribute; this class keeps the rest of what the create screen sends on it, edits it in place,
 * and answers activityQuery for APPOINT_BALL in ActivityDetail2's shape on top of LeagueCodes' answer (comments, parters, praise).
 * "enroll" rows get {paid} from confirmCollection.
 */
public class AppointCodes implements GatewayStandIn.Codes {

	private static final String[] SENT = { "uuid", "activityName", "activityBeginTime", "applyEndTime", "maxParterNum", "fee", "duration",
			"province", "city", "area", "address", "wordDesc", "wordDescFormatter", "activityAfterword", "sportsBgPic", "sportsSmallBgPic", "mediaId",
			"photos", "thumbPhotos", "isPublic" };
	private static final String[] SHOWN = { "activityName", "activityBeginTime", "activityEndTime", "applyEndTime", "maxParterNum", "fee",
			"duration", "wordDesc", "wordDescFormatter", "activityAfterword", "sportsTypeNbr", "creatorNbr", "uuid", "photos", "thumbPhotos" };

	@Override
	public void register(GatewayStandIn g) {
		Store store = g.store;
		Handler distribute = g.handler("appointballDistribute"), query = g.handler("activityQuery");
		g.on("appointballDistribute", r -> {
			JSONObject a = store.find("activity", "nbr", r.optString("activityNbr"));
			if (!"1".equals(r.optString("isEdit")) || a == null) {
				a = store.find("activity", "nbr", distribute.answer(r).getString("activityNbr"));
			}
			for (String key : SENT) {
				a.put(key, r.opt(key));
			}
			a.put("latitude", r.optDouble("lat")).put("longitude", r.optDouble("lng"));
			return new JSONObject().put("activityNbr", a.get("nbr"));
		});
		g.on("activityQuery", r -> {
			if (!"APPOINT_BALL".equals(r.optString("activityType"))) {
				return query.answer(r);
			}
			JSONObject d = query.answer(r), l = (JSONObject) d.remove("activityDetail"), a = store.find("activity", "nbr", r.optString("activityNbr"));
			d.remove("sponsorList");
			JSONArray parters = d.getJSONArray("parterList");
			for (int i = 0; i < parters.length(); i++) {
				JSONObject p = parters.getJSONObject(i);
				p.put("isPaid", enrolment(store, a, p.getString("parterNbr")).optBoolean("paid"));
			}
			JSONObject s = a.optJSONObject("state");
			Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(a.optString("activityEndTime"), new ParsePosition(0));
			boolean over = s != null && "CANCELLED".equals(s.optString("code")) || end != null && end.before(new Date());
			return detail(store, a, d).put("commentSize", d.remove("totalRows")).put("praiseNum", l.get("praiseNum"))
					.put("isUserPraise", flag(l.optBoolean("isCurrentUserPraise"))).put("isUserIsCreator", flag(l.optBoolean("isManager")))
					.put("isEnroll", flag(l.optBoolean("signedUp"))).put("state", new JSONObject().put("canEnroll", !over && !l.optBoolean("signedUp"))
							.put("finalState", over).put("code", s == null ? "" : s.optString("code")));
		});
		g.on("appointballEditDetailQuery", r -> {
			JSONObject a = store.find("activity", "nbr", r.optString("activityNbr"));
			if (a == null || !a.optString("creatorNbr").equals(r.optString("currentUserNbr"))) {
				throw new Refusal("ACTIVITY_NOT_EXIST", "Appointment not found");
			}
			int enrolled = 0;
			for (JSONObject e : store.table("enroll")) {
				enrolled += e.optString("activityNbr").equals(a.optString("nbr")) ? 1 : 0;
			}
			return new JSONObject().put("activityNbr", a.get("nbr")).put("canEdit", flag(enrolled <= 1))
					.put("appointballInfoResModel", detail(store, a, new JSONObject()));
		});
		g.on("confirmCollection", r -> {
			JSONObject e = enrolment(store, store.find("activity", "nbr", r.optString("activeNbr")), r.optString("activityParterNbr"));
			if (e.length() == 0) {
				throw new Refusal("PARTER_NOT_EXIST", "Not signed up");
			}
			e.put("paid", true);
			return new JSONObject();
		});
	}

	/** The appointment's own fields as ActivityDetail2 reads them, added to d. */
	private static JSONObject detail(Store store, JSONObject a, JSONObject d) throws JSONException {
		JSONObject creator = store.find("user", "userNbr", a.optString("creatorNbr"));
		for (String key : SHOWN) {
			d.put(key, a.opt(key));
		}
		String voice = a.optString("mediaId");
		return d.put("activityNbr", a.get("nbr")).put("activityType", "APPOINT_BALL").put("bgPic", a.opt("sportsBgPic"))
				.put("bgSmallPic", a.opt("sportsSmallBgPic")).put("sportsTypeName", ResourceMapper.getName(a.optString("sportsTypeNbr")))
				.put("voiceAmr", voice.isEmpty() ? "" : voice + ".amr").put("voiceMp3", voice.isEmpty() ? "" : voice + ".mp3").put("albumImageList", album(a))
				.put("activityAddress", UserCodes.copy(a, new String[] { "province", "city", "area", "latitude", "longitude" }).put("detail", a.opt("address")))
				.put("creatorVO", new JSONObject().put("nbr", creator.opt("userNbr")).put("nickName", creator.opt("nickName"))
						.put("phoneNo", creator.opt("mobile")).put("headPic", creator.opt("headPic")));
	}

	/** The photos a row was sent with (photos, thumbPhotos: lists split by commas) as AlbumImage reads them. */
	static JSONArray album(JSONObject row) throws JSONException {
		JSONArray album = new JSONArray();
		String[] photos = row.optString("photos").split(","), thumbs = row.optString("thumbPhotos").split(",");
		for (int i = 0; i < photos.length && !photos[i].isEmpty(); i++) {
			album.put(new JSONObject().put("originalAddress", photos[i]).put("thumbnailAddress", i < thumbs.length ? thumbs[i] : photos[i]));
		}
		return album;
	}

	private static JSONObject enrolment(Store store, JSONObject a, String userNbr) {
		for (JSONObject e : store.table("enroll")) {
			if (a != null && e.optString("activityNbr").equals(a.optString("nbr")) && e.optString("userNbr").equals(userNbr)) {
				return e;
			}
		}
		return new JSONObject();
	}

	private static String flag(boolean b) {
		return b ? "1" : "0";
	}
}
