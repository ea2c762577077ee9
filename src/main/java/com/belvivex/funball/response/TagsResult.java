/*
 * Parses user tags into UserTag lists. parse fills chosenTags from "choosenTags" and unableTags
 * from "unAbleTags". parseChooseTags reads "chooseTags" and adds those tags to unableTags as well.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import com.belvivex.funball.model.UserTag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagsResult
{
	/**
	 * Keys are spelled "choosenTags" and "unAbleTags" in the reply; the field names differ from
	 * both.
	 */
	public ArrayList chosenTags = new ArrayList();
	public ArrayList unableTags = new ArrayList();

	public void parse(String json)
	{
		try {
			JSONObject o = new JSONObject(json).optJSONObject("D");
			JSONArray arr = o.optJSONArray("choosenTags");
			// Each missing array is skipped on its own, so one list can fill while the other stays
			// empty.
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					UserTag t = new UserTag();
					t.fromJson(jo);
					chosenTags.add(t);
				}
			}

			arr = o.optJSONArray("unAbleTags");
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					UserTag t = new UserTag();
					t.fromJson(jo);
					unableTags.add(t);
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads a reply whose array is named "chooseTags", without the double o. Its tags go into
	 * unableTags, after any already there.
	 */
	public void parseChooseTags(String json)
	{
		try {
			JSONObject o = new JSONObject(json).optJSONObject("D");
			JSONArray arr = o.optJSONArray("chooseTags");
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					UserTag t = new UserTag();
					t.fromJson(jo);
					unableTags.add(t);
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
