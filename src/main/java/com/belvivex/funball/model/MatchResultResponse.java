/*
 * Parses a raw response string and fills matchResult from the userMatchResult object inside the D
 * wrapper.
 */
package com.belvivex.funball.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 匹配结果响应
 */
public class MatchResultResponse {
	public MatchAvailability matchResult = new MatchAvailability();
	
	/**
	 * 解析匹配结果响应
	 */
	public void parseMatchResult(String data) {
		try {
			JSONObject jsonData = new JSONObject(data);
			// If D is absent, jsonResponse is null and the next line throws NullPointerException,
			// which the JSONException handler does not catch.
			JSONObject jsonResponse = jsonData.optJSONObject("D");
			JSONObject jsonMatchResult = jsonResponse.optJSONObject("userMatchResult");
			
			this.matchResult.fromJson(jsonMatchResult);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
