package com.belvivex.funball.gateway;

import com.belvivex.funball.constant.ResourceMapper;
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
 * Part of the gateway stand-in: teams and circles (activity/team, activity/circle).
 * Tables: "team" {nbr, teamType SPORTS|CIRCLE, the fields createSportsTeam/createCircleTeam send, teamSn, createTime},
 * "teamMember" {teamNbr, userNbr, teamMemberType LEADER|MEMBER, joinTime}, "album" {belongsNbr, nbr, originalAddress, thumbnailAddress},
 * "teamTag" {nbr, tagName, sportsTypeNbr}; fans counted from MineCodes' "fans".
 */
public class TeamCodes implements GatewayStandIn.Codes {

	private static final String[] TEAM = { "teamName", "creatorNbr", "sportsTypeNbr", "maxMemberCount", "description", "province", "city", "area",
			"address", "longitude", "latitude", "teamLogo", "bgPic", "bgSmallPic", "voiceAmr", "voiceMp3", "selectedTagIds", "selectedTagsName" };

	@Override
	public void register(GatewayStandIn g) {
		Store store = g.store;
		g.on("createSportsTeam", r -> create(store, r, "SPORTS"));
		g.on("createCircleTeam", r -> create(store, r, "CIRCLE"));
		g.on("modifySportsTeam", r -> modify(store, r));
		g.on("modifyCircleTeam", r -> modify(store, r));
		g.on("sportsTeamDetail", r -> detail(store, r));
		g.on("sportsCircleDetail", r -> detail(store, r));
		g.on("albumImageList", r -> {
			List<String> photos = new ArrayList<String>(), thumbs = new ArrayList<String>();
			JSONArray list = new JSONArray();
			for (JSONObject p : store.table("album")) {
				if (p.optString("belongsNbr").equals(r.optString("belongNbr"))) {
					list.put(p);
					photos.add(p.optString("originalAddress"));
					thumbs.add(p.optString("thumbnailAddress"));
				}
			}
			return new JSONObject().put("albumImageVOs", list).put("photos", String.join(",", photos)).put("thumbPhotos", String.join(",", thumbs));
		});
		g.on("calcFansCount", r -> {
			int n = 0;
			for (JSONObject f : store.table("fans")) {
				n += f.optString("parterNbr").equals(r.optString("parterNbr")) ? 1 : 0;
			}
			return new JSONObject().put("fansCount", n);
		});
		g.on("joinTeam", r -> {
			JSONObject t = team(store, r.optString("teamNbr"));
			if (member(store, t, r.optString("userNbr")) != null) {
				throw new Refusal("MEMBER_EXIST", "Already a member");
			}
			join(store, t, UserCodes.user(store, r).getString("userNbr"), "MEMBER");
			return new JSONObject();
		});
		g.on("chooseTeamTags", r -> {
			JSONArray tags = new JSONArray();
			for (JSONObject t : store.table("teamTag")) {
				if (t.optString("sportsTypeNbr").equals(r.optString("sportsType"))) {
					tags.put(t);
				}
			}
			return new JSONObject().put("chooseTags", tags);
		});
	}

	private static JSONObject create(Store store, JSONObject r, String type) throws JSONException, Refusal {
		String nbr = store.nextNbr("T");
		JSONObject t = UserCodes.copy(r, TEAM).put("nbr", nbr).put("teamSn", nbr).put("teamType", type)
				.put("sportsTypeName", ResourceMapper.getName(r.optString("sportsTypeNbr")))
				.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		join(store, t, UserCodes.user(store, new JSONObject().put("userNbr", r.optString("creatorNbr"))).getString("userNbr"), "LEADER");
		store.table("team").add(t);
		album(store, t, r);
		return new JSONObject().put("sportTeamNbr", nbr);
	}

	private static JSONObject modify(Store store, JSONObject r) throws JSONException, Refusal {
		JSONObject t = team(store, r.optString("nbr"));
		for (String key : TEAM) {
			if (!"creatorNbr".equals(key) && r.has(key)) {
				t.put(key, r.get(key));
			}
		}
		store.table("album").removeIf(p -> p.optString("belongsNbr").equals(t.optString("nbr")));
		album(store, t, r);
		return new JSONObject();
	}

	private static JSONObject detail(Store store, JSONObject r) throws JSONException, Refusal {
		JSONObject t = team(store, r.optString("teamNbr")), leader = null, mine = member(store, t, r.optString("userNbr"));
		JSONArray members = new JSONArray();
		for (JSONObject m : store.table("teamMember")) {
			if (m.optString("teamNbr").equals(t.optString("nbr"))) {
				JSONObject u = store.find("user", "userNbr", m.optString("userNbr"));
				JSONObject vo = UserCodes.copy(u, new String[] { "userNbr", "nickName", "headPic", "gender", "sign" }).put("nbr", u.opt("userNbr"))
						.put("teamNbr", t.get("nbr")).put("teamMemberType", m.opt("teamMemberType")).put("joinTime", m.opt("joinTime"));
				members.put(vo);
				leader = "LEADER".equals(m.optString("teamMemberType")) ? vo : leader;
			}
		}
		return new JSONObject().put("teamVO", counted(store, t)).put("memberList", members)
				.put("teamLeader", leader).put("selectedTagIds", t.optString("selectedTagIds")).put("selectedTagsName", t.optString("selectedTagsName"))
				.put("userMemberType", mine == null ? "" : mine.optString("teamMemberType"));
	}

	/** The team as its detail and the lists show it: with its member count. */
	static JSONObject counted(Store store, JSONObject t) throws JSONException {
		int n = 0;
		for (JSONObject m : store.table("teamMember")) {
			n += m.optString("teamNbr").equals(t.optString("nbr")) ? 1 : 0;
		}
		return new JSONObject(t.toString()).put("currMemberCount", n);
	}

	private static void album(Store store, JSONObject t, JSONObject r) throws JSONException {
		String[] photos = r.optString("photos").split(","), thumbs = r.optString("thumbPhotos").split(",");
		for (int i = 0; i < photos.length && !photos[i].isEmpty(); i++) {
			store.table("album").add(new JSONObject().put("belongsNbr", t.get("nbr")).put("nbr", store.nextNbr("P")).put("orders", i)
					.put("originalAddress", photos[i]).put("thumbnailAddress", i < thumbs.length ? thumbs[i] : photos[i]));
		}
	}

	private static void join(Store store, JSONObject t, String userNbr, String type) throws JSONException {
		store.table("teamMember").add(new JSONObject().put("teamNbr", t.get("nbr")).put("userNbr", userNbr).put("teamMemberType", type)
				.put("joinTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
	}

	private static JSONObject member(Store store, JSONObject t, String userNbr) {
		for (JSONObject m : store.table("teamMember")) {
			if (m.optString("teamNbr").equals(t.optString("nbr")) && m.optString("userNbr").equals(userNbr)) {
				return m;
			}
		}
		return null;
	}

	private static JSONObject team(Store store, String nbr) throws Refusal {
		return store.get("team", "nbr", nbr, "TEAM_NOT_EXIST", "Team not found");
	}
}
