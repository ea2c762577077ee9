/*
 * Parses a reply whose "D" object holds "commentList" into Comment objects, kept in reply order.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import com.belvivex.funball.model.Comment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListResult
{
	public ArrayList comments = new ArrayList();

	public void parse(String json)
	{
		try {
			JSONObject o = new JSONObject(json).optJSONObject("D");
			// A missing or non-array value leaves the list as it was, and new entries are added
			// after any existing ones.
			JSONArray arr = o.optJSONArray("commentList");
			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jo = arr.optJSONObject(i);
					Comment c = new Comment();
					c.fromJson(jo);
					comments.add(c);
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
