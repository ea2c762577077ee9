package com.belvivex.funball.gateway;

import com.belvivex.funball.gateway.GatewayStandIn.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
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
				row = new JSONObject(m.toString()).put("updateTime", m.optString("createTime"));
				JSONObject sender = store.find("user", "userNbr", m.optString("senderNbr"));
				row.put("headPic", sender == null ? "" : sender.optString("headPic"));
				if (row.optString("title").isEmpty() && sender != null) {
					row.put("title", sender.optString("nickName"));
				}
				bySender.put(m.optString("senderNbr"), row.put("notReadCount", unread + (m.optBoolean("isRead") ? 0 : 1)));
			}
			return new JSONObject().put("messageList", new JSONArray(bySender.values()));
		});
		g.on("queryMessage", r -> new JSONObject().put("messageList",
				new JSONArray(between(store, r.optString("senderNbr"), r.optString("userNbr")))));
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
			String types = "," + r.optString("sportsTypes") + ",";
			for (JSONObject a : store.table("activity")) {
				if (a.optString("activityTypeNbr").equals(r.optString("activityType"))
						&& (!r.has("sportsTypes") || types.contains("," + a.optString("sportsTypeNbr") + ","))
						&& a.optString("activityName").contains(r.optString("searchKey"))) {
					rows.add(a);
				}
			}
			int size = r.optInt("numPerPage", 10), from = Math.max(r.optInt("pageIndex", 1) - 1, 0) * size;
			return new JSONObject().put("totalRows", rows.size())
					.put("list", new JSONArray(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
		});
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
