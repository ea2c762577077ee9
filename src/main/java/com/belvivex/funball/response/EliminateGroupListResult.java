/*
 * Reads the groups of an elimination activity. Each entry of "eliminateGroupInfoVOs" becomes an
 * EliminateRank, stored in reply order alongside the activity number.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import com.belvivex.funball.model.EliminateRank;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EliminateGroupListResult
{
	public String activityNbr = "";
	public ArrayList groups = new ArrayList();

	public void parse(String json)
	{
		try {
			JSONObject o = new JSONObject(json).optJSONObject("D");
			activityNbr = o.optString("activityNbr");
			// A missing array leaves groups unchanged, so a reply with no groups yields an empty
			// list.
			JSONArray arr = o.optJSONArray("eliminateGroupInfoVOs");
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					EliminateRank r = new EliminateRank();
					r.fromJson(jo);
					groups.add(r);
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
