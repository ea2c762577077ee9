/*
 * Reads one page of fans. totalRows is the server's overall count, while fans holds only the
 * NearbyUser2 entries in this reply.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import com.belvivex.funball.model.NearbyUser2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FansListResult
{
	public int totalRows;
	public ArrayList fans = new ArrayList();

	public void parse(String json)
	{
		try {
			JSONObject o = new JSONObject(json).optJSONObject("D");
			// Defaults to 0 when the key is missing. It can differ from fans.size(), which counts
			// only this page.
			totalRows = o.optInt("totalRows");
			// Each parse call appends to fans, so parsing several pages into one object builds a
			// combined list.
			JSONArray arr = o.optJSONArray("fansVos");
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					NearbyUser2 u = new NearbyUser2();
					u.fromJson(jo);
					fans.add(u);
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
