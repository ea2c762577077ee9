/*
 * Reads one page of activities. totalRows is the server's overall count, and list holds this
 * page's ActivityDetail entries.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import com.belvivex.funball.model.ActivityDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageListResult
{
	public int totalRows;
	public ArrayList list = new ArrayList();

	public void parse(String json)
	{
		try {
			JSONObject d = new JSONObject(json);
			JSONObject o = d.optJSONObject("D");
			// 0 when missing. It is not the size of list, which covers only this page.
			totalRows = o.optInt("totalRows");
			// Elements are appended, so parsing several pages into one object gathers them all.
			JSONArray arr = o.optJSONArray("list");
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					ActivityDetail a = new ActivityDetail();
					a.fromJson(jo);
					list.add(a);
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
