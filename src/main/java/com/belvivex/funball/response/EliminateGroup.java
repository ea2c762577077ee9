/*
 * Reads one elimination group from a reply: its activity number, name, participant type, role and
 * amount, plus its schedule.
 */
package com.belvivex.funball.response;

import java.io.Serializable;
import java.util.ArrayList;

import com.belvivex.funball.model.Match;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EliminateGroup implements Serializable
{
	public String activityNbr = "";
	public String groupName = "";
	public String parterType = "";
	public String role = "";
	public int amount;
	/**
	 * Raw list of Match objects, one per element of "eliminateScheduleVOs", in reply order.
	 */
	public ArrayList schedules = new ArrayList();

	public void parse(String json)
	{
		try {
			JSONObject o = new JSONObject(json).optJSONObject("D");
			activityNbr = o.optString("activityNbr");
			groupName = o.optString("groupName");
			parterType = o.optString("parterType");
			role = o.optString("role");
			// optInt gives 0 when "amount" is missing or not a number.
			amount = o.optInt("amount");

			// With no schedule array, the list keeps its earlier contents, which is empty on a
			// fresh object.
			JSONArray arr = o.optJSONArray("eliminateScheduleVOs");
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					Match m = new Match();
					m.fromJson(jo);
					schedules.add(m);
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
