/*
 * Reads a league reply: activity number, edit permission, and a nested model passed to
 * League.fillFrom.
 */
package com.belvivex.funball.response;

import org.json.JSONException;
import org.json.JSONObject;

public class LeagueInfoResult
{
	public String activityNbr = "";
	public boolean canEdit;
	public League league = new League();

	public void parse(String json)
	{
		try {
			JSONObject o = new JSONObject(json).optJSONObject("D");
			activityNbr = o.optString("activityNbr");
			// Only an exact "0" disables editing. A missing key gives "", so canEdit becomes true.
			canEdit = !o.optString("canEdit").equals("0");
			JSONObject d = o.optJSONObject("leagueInfoResModel");
			// The nested object may be null when the key is absent, and fillFrom receives it as
			// is.
			league.fillFrom(d);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
