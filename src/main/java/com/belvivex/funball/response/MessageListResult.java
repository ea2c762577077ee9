/*
 * Parses a "messageList" array into typed Message2 objects, keeping reply order.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import com.belvivex.funball.model.Message2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListResult
{
	/**
	 * Typed list, unlike the raw lists in most sibling parsers.
	 */
	public ArrayList<Message2> messages = new ArrayList<Message2>();

	public void parse(String json)
	{
		try {
			JSONObject o = new JSONObject(json).optJSONObject("D");
			JSONArray arr = o.optJSONArray("messageList");
			// When the array is missing, messages keeps its previous contents. Each call appends.
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					Message2 m = new Message2();
					m.fromJson(jo);
					messages.add(m);
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
