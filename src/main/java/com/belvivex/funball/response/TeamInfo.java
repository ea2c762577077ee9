/*
 * Reads a team's profile from the reply's "D" object: members, the leader, team details,
 * win/draw/lose counts and the user's member type. Selected tags arrive as two parallel
 * comma-separated strings, one of ids and one of names. parse pairs them by position into UserTag
 * objects, keeping only those whose name CommonUtil.isNullOrEmpty does not flag.
 */
package com.belvivex.funball.response;

import java.io.Serializable;
import java.util.ArrayList;

import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.model.TeamMember;
import com.belvivex.funball.model.UserTag;
import com.belvivex.funball.util.CommonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamInfo implements Serializable {
	public String userMemberType = "";
	public String selectedTagIds = "";
	public String selectedTagsName = "";
	public int draw;
	public int lose;
	public int win;

	public ArrayList members = new ArrayList();
	public ArrayList tags = new ArrayList();
	public TeamMember leader = new TeamMember();
	public TeamDetail team = new TeamDetail();

	/**
	 * Adds one TeamMember per element of the given array; a null array adds nothing.
	 */
	private void parseMembers(JSONArray arr) {
		if (arr != null) {
			for (int i = 0; i < arr.length(); i++) {
				TeamMember u = new TeamMember();
				JSONObject jo = arr.optJSONObject(i);
				u.fromJson(jo);
				members.add(u);
			}
		}
	}

	public void parse(String json) {
		try {
			JSONObject o = new JSONObject(json).optJSONObject("D");

			JSONArray arr = o.optJSONArray("memberList");
			parseMembers(arr);

			selectedTagIds = o.optString("selectedTagIds");
			selectedTagsName = o.optString("selectedTagsName");

			// String.split drops trailing empty pieces but always returns at least one element. So
			// "" gives one empty id, and "3,7" gives two ids.
			String[] tagIds = selectedTagIds.split(",");
			String[] tagNames = selectedTagsName.split(",");

			if (tagIds.length > 0) {
				for (int i = 0; i < tagIds.length; i++) {
					UserTag t = new UserTag();
					// Ids and names are matched by index, e.g. ids "3,7" with names "Fast,Tall"
					// give tag 3 Fast and tag 7 Tall.
					t.tagName = tagNames[i];
					t.nbr = tagIds[i];
					// A tag is kept only when its name passes this check, so the id "" from an
					// empty reply is dropped only through its empty name.
					if (!CommonUtil.isNullOrEmpty(t.tagName)) {
						tags.add(t);
					}
				}
			}

			JSONObject lo = o.optJSONObject("teamLeader");
			leader.fromJson(lo);

			JSONObject team = o.optJSONObject("teamVO");
			// "this." is needed because the local variable team hides the field.
			this.team.fromJson(team);

			// Counts are 0 when missing.
			draw = o.optInt("draw");
			lose = o.optInt("lose");
			win = o.optInt("win");
			userMemberType = o.optString("userMemberType");
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
