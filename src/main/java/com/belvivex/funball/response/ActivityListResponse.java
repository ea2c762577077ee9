/*
 * Parses a raw response string into totalRows and a list of activities taken from the activityList
 * array inside the D wrapper.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.belvivex.funball.model.ActivitySummary;

/**
 * 活动列表响应
 */
public class ActivityListResponse {
	public int totalRows;
	/**
	 * Raw list of ActivitySummary objects; callers must cast on read.
	 */
	public ArrayList activities = new ArrayList();
	
	/**
	 * 解析活动列表
	 */
	public void parseActivities(String data){
		try {
			JSONObject jsonData = new JSONObject(data);
			JSONObject jsonResponse = jsonData.optJSONObject("D");
			
			// totalRows is set before the list is read, so it reflects the server total even if
			// the array is missing. If D is absent, this line throws NullPointerException, which
			// is not caught below.
			totalRows = jsonResponse.optInt("totalRows");
			JSONArray jsonActivities = jsonResponse.optJSONArray("activityList");

			if (jsonActivities != null) {
				int n = jsonActivities.length();
				for (int index = 0; index < n; index++) {
					JSONObject jsonActivity = jsonActivities.optJSONObject(index);
					
					ActivitySummary activity = new ActivitySummary();
					activity.fromJson(jsonActivity);
					
					// Entries are appended, never cleared, so parsing twice on one instance
					// duplicates the list.
					activities.add(activity);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
