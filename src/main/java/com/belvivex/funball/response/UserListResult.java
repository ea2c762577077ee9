/*
 * Parses a "userList" array into UserBrief objects, kept in reply order.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import com.belvivex.funball.model.UserBrief;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserListResult
{
	public ArrayList users = new ArrayList();

	public void parse(String json)
	{
		try {
			JSONObject d = new JSONObject(json);
			JSONObject o = d.optJSONObject("D");
			JSONArray arr = o.optJSONArray("userList");
			// A missing array leaves users unchanged. Each call appends to the entries already
			// held.
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					UserBrief u = new UserBrief();
					u.fromJson(jo);
					users.add(u);
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
