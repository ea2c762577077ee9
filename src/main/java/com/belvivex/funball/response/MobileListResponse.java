/*
 * Parses a raw response string into a list of strings from the mobileList array inside the D
 * wrapper.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机列表响应
 */
public class MobileListResponse {
	public ArrayList mobiles = new ArrayList();
	
	/**
	 * 解析手机列表
	 */
	public void parseMobiles(String data){
		try {
			JSONObject jsonData = new JSONObject(data);
			JSONObject jsonResponse = jsonData.optJSONObject("D");
			JSONArray jsonMobiles = jsonResponse.optJSONArray("mobileList");
			
			if (jsonMobiles != null) {
				int n = jsonMobiles.length();
				for (int index = 0; index < n; index++) {
					// optString turns each element into text, so a numeric entry becomes its
					// string form. Entries are appended, never cleared.
					String mobile = jsonMobiles.optString(index);
					mobiles.add(mobile);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
