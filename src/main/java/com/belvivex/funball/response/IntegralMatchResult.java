/*
 * Reads whether the user has a phone number, a check flag, and the custom integral rules, each
 * rule becoming an IntegralRule.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import com.belvivex.funball.model.IntegralRule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntegralMatchResult
{
	/**
	 * Kept as the raw string from the reply; no conversion to a flag is done.
	 */
	public String hasPhoneNo = "";
	public boolean checked;
	public ArrayList customs = new ArrayList();

	public void parse(String json)
	{
		try {
			JSONObject o = new JSONObject(json).optJSONObject("D");
			hasPhoneNo = o.optString("hasPhoneNo");
			// optBoolean accepts true or the string "true" (any case), and gives false for
			// anything else or a missing key.
			checked = o.optBoolean("isCheck");
			// Appends one IntegralRule per element, in reply order.
			JSONArray arr = o.optJSONArray("integralMatchCustomList");
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					IntegralRule r = new IntegralRule();
					r.fromJson(jo);
					customs.add(r);
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
