/*
 * Parses a page of fans: totalRows from the "D" object goes to totalCount, and each
 * "personFansList" element becomes a NearbyUser2 added to fans.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.NearbyUser2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FansPage {

	/**
	 * Read from the "totalRows" key rather than counted from the list; it is 0 when the key is
	 * absent.
	 */
	public int totalCount = 0;

	public ArrayList<NearbyUser2> fans = new ArrayList<NearbyUser2>();

	public void parse(String json) {
		try {
			JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
			totalCount = obj2.optInt("totalRows");
			JSONArray array = obj2.optJSONArray("personFansList");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject ele = array.optJSONObject(i);
					NearbyUser2 user = new NearbyUser2();
	                user.fromJson(ele);
					fans.add(user);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
