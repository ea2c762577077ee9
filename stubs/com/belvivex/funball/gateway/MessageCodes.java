package com.belvivex.funball.gateway;

import com.belvivex.funball.gateway.GatewayStandIn.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the gateway stand-in: messages (rows of table "message": senderNbr, receiverNbr, key, title, content,
 * createTime, isRead, and the notice's own fields), comments (table "comment") and the home list (table "activity").
 */
public class MessageCodes implements GatewayStandIn.Codes {

	@Override
	public void register(GatewayStandIn g) {
		Store store = g.store;
		g.on("messageList", r -> {
			Map<String, JSONObject> bySender = new LinkedHashMap<String, JSONObject>();
			for (JSONObject m : store.table("message")) {
				if (!m.optString("receiverNbr").equals(r.optString("userNbr"))) {
					continue;
				}
				JSONObject row = bySender.get(m.optString("senderNbr"));
				int unread = row == null ? 0 : row.getInt("notReadCount");
				row = shown(m).put("updateTime", m.optString("createTime"));
				JSONObject sender = store.find("user", "userNbr", m.optString("senderNbr"));
				row.put("headPic", sender == null ? "" : sender.optString("headPic"));
				if (row.optString("title").isEmpty() && sender != null) {
					row.put("title", sender.optString("nickName"));
				}
				bySender.put(m.optString("senderNbr"), row.put("notReadCount", unread + (m.optBoolean("isRead") ? 0 : 1)));
			}
			return new JSONObject().put("messageList", new JSONArray(bySender.values()));
		});
		g.on("queryMessage", r -> {
			JSONArray list = new JSONArray();
			for (JSONObject m : between(store, r.optString("senderNbr"), r.optString("userNbr"))) {
				list.put(shown(m));
			}
			return new JSONObject().put("messageList", list);
		});
		g.on("modifyMessageIsRead", r -> {
			for (JSONObject m : between(store, r.optString("senderNbr"), r.optString("receiverNbr"))) {
				m.put("isRead", true);
			}
			return new JSONObject();
		});
		g.on("removeMessage", r -> {
			store.table("message").removeAll(between(store, r.optString("senderNbr"), r.optString("receiverNbr")));
			return new JSONObject();
		});
		g.on("sendComment", r -> {
			String nbr = store.nextNbr("C");
			JSONObject c = new JSONObject(r.toString()).put("nbr", nbr).put("createTime", r.optString("requestTime"));
			store.table("comment").add(c);
			return new JSONObject().put("commentNbr", nbr);
		});
		g.on("queryHomeDetail", r -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			// the city as CityListActivity names it (广州) is part of the stored one (广州市); 全国, the app's city until one is chosen, is all
			String types = "," + r.optString("sportsTypes") + ",", city = "全国".equals(r.optString("cityName")) ? "" : r.optString("cityName");
			JSONObject here = new JSONObject().put("lat", r.optDouble("currentLatitude")).put("lng", r.optDouble("currentLongitude"));
			for (JSONObject a : store.table("activity")) {
				if (a.optString("activityTypeNbr").equals(r.optString("activityType"))
						&& (!r.has("sportsTypes") || types.contains("," + a.optString("sportsTypeNbr") + ","))
						&& a.optString("activityName").contains(r.optString("searchKey")) && a.optString("city").contains(city)) {
					rows.add(ActivityCodes.located(a, here).put("enrollCount", ActivityCodes.parters(store, a).size()));
				}
			}
			int size = r.optInt("numPerPage", 10), from = Math.max(r.optInt("pageIndex", 1) - 1, 0) * size;
			return new JSONObject().put("totalRows", rows.size())
					.put("list", new JSONArray(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
		});
	}

	/** A message as the message centre shows it (Message3): its text as content, where the stored content is the chat's JSON payload. */
	private static JSONObject shown(JSONObject m) throws JSONException {
		return new JSONObject(m.toString()).put("content", new JSONObject(m.getString("content")).optString("content"));
	}

	private static List<JSONObject> between(Store store, String senderNbr, String receiverNbr) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject m : store.table("message")) {
			if (m.optString("senderNbr").equals(senderNbr) && m.optString("receiverNbr").equals(receiverNbr)) {
				list.add(m);
			}
		}
		return list;
	}
}
