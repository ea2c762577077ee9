/*
 * Reads one nearby activity from the reply's "D" object: identifiers, times and state as strings,
 * position and distance as doubles, and the creator as a nested NearbyUser.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.NearbyUser;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyActivity
{
	/**
	 * Kept as the reply's text, with no conversion to a boolean.
	 */
	public String isPublic = "";
	public String creatorNbr = "";
	public String createTime = "";
	public String sportTypeName = "";
	public String sportTypeNbr = "";
	public String effectiveTime = "";
	public String activityNbr = "";
	public String state = "";
	public String startTime = "";
	/**
	 * optDouble returns NaN for a missing or non-numeric key, so these fields can hold NaN rather
	 * than 0 after parsing.
	 */
	public double distance;
	public double latitude;
	public double longitude;
	
	/**
	 * Created up front and filled in place, so it is never null.
	 */
	public NearbyUser userDetail = new NearbyUser();
	
	public void parse(String json)
	{
		try {
			JSONObject d = new JSONObject(json);
			JSONObject o = d.optJSONObject("D");
			isPublic = o.optString("isPublic");
			creatorNbr = o.optString("creatorNbr");
			createTime = o.optString("createTime");
			sportTypeName = o.optString("sportTypeName");
			sportTypeNbr = o.optString("sportTypeNbr");
			effectiveTime = o.optString("effectiveTime");
			activityNbr = o.optString("activityNbr");
			state = o.optString("state");
			startTime = o.optString("startTime");
			distance = o.optDouble("distance");
			latitude = o.optDouble("latitude");
			longitude = o.optDouble("longitude");
			
			// The creator comes from "userDetailVO"; if that key is absent, fromJson receives
			// null.
			JSONObject jo = o.optJSONObject("userDetailVO");
			userDetail.fromJson(jo);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
