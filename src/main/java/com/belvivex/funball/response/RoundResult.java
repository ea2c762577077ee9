/*
 * Reads a round layout and its members. "result" is an array of arrays of strings, kept as a list
 * of string lists in rounds. Each entry of "roundMemberVOs" is indexed by its parterNbr in
 * roundMembers, so a round's entries can be looked up there.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;
import java.util.HashMap;

import com.belvivex.funball.model.ActivityGroupMember;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoundResult
{
	public String activityNbr = "";
	public String nbr = "";
	public String role = "";
	public String userNbrs = "";
	/**
	 * A list of lists, e.g. [["a","b"],["c"]] gives two rounds holding two names and one name.
	 */
	public ArrayList rounds = new ArrayList();
	/**
	 * Keyed by parterNbr. When two members share a number, the later one replaces the earlier.
	 */
	public HashMap roundMembers = new HashMap();

	public void parse(String json)
	{
		try {
			JSONObject o = new JSONObject(json).optJSONObject("D");
			activityNbr = o.optString("activityNbr");
			nbr = o.optString("nbr");
			role = o.optString("role");
			userNbrs = o.optString("userNbrs");

			JSONArray arr = o.optJSONArray("result");
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					// Each outer element is read as an array of its own. Inner values become
					// strings through optString, so a number 5 is stored as "5".
					JSONArray a = arr.optJSONArray(i);
					ArrayList l = new ArrayList();
					for (int j = 0; j < a.length(); j++) {
						l.add(a.optString(j));
					}
					rounds.add(l);
				}
			}

			arr = o.optJSONArray("roundMemberVOs");
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					ActivityGroupMember m = new ActivityGroupMember();
					m.fromJson(jo);
					// The key is read after fromJson, so it is whatever parterNbr that call set.
					roundMembers.put(m.parterNbr, m);
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
