/*
 * Parses a raw response string into Message3 objects from the messageList array inside the D
 * wrapper.
 */
package com.belvivex.funball.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.belvivex.funball.model.Message3;

/**
 * 消息列表响应
 */
public class MessageListResponse {
	public ArrayList messages = new ArrayList();
	
	/**
	 * 解析消息列表
	 */
	public void parseMessages(String data){
		try {
			JSONObject jsonData = new JSONObject(data);
			// A missing D makes the next line throw NullPointerException, which escapes the
			// JSONException handler.
			JSONObject jsonResponse = jsonData.optJSONObject("D");
			JSONArray jsonMessages = jsonResponse.optJSONArray("messageList");
			
			if (jsonMessages != null) {
				int n = jsonMessages.length();
				for (int index = 0; index < n; index++) {
					// A non-object element yields null, which is still handed to Message3.fromJson
					// and added.
					JSONObject jsonMessage = jsonMessages.optJSONObject(index);
					
					Message3 message = new Message3();
					message.fromJson(jsonMessage);
					
					// Appends, so repeated calls on one instance accumulate messages.
					messages.add(message);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
