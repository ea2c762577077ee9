/*
 * Holds one message read from JSON by fromJson. Ten fields are copied straight from their keys.
 * The content string is then parsed a second time to fill the six payload fields.
 */
package com.belvivex.funball.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息模型
 */
public class Message2 {
	public String content = "";
	public String createTime = "";
	public String messageType = "";
	public String receiverName = "";
	public String receiverNbr = "";
	public String senderName = "";
	public String senderNbr = "";
	public String title = "";
	public String senderHeadPic = "";
	public String receiverHeadPic = "";
	public String payloadContent = "";
	public String payloadKey = "";
	public String payloadParam = "";
	public String payloadBadge = "";
	public String payloadIsPublic = "";
	public String payloadSportsTypeNbr = "";
	
	/**
	 * 从JSON对象中解析消息
	 */
	public void fromJson(JSONObject json){
		if (json != null) {
			this.content = json.optString("content");
			this.createTime = json.optString("createTime");
			this.messageType = json.optString("messageType");
			this.receiverName = json.optString("receiverName");
			this.receiverNbr = json.optString("receiverNbr");
			this.senderName = json.optString("senderName");
			this.senderNbr = json.optString("senderNbr");
			this.title = json.optString("title");
			this.senderHeadPic = json.optString("senderHeadPic");
			this.receiverHeadPic = json.optString("receiverHeadPic");
			
			// content 本身是JSON字符串，再解析其中的字段
			try {
				// When content is not valid JSON, for example the empty string left by a missing
				// key, the constructor throws. The handler prints the trace, and the payload
				// fields keep their earlier values, initially empty. The ten direct fields are
				// already set before this step, so they survive the failure.
				JSONObject jsonContent = new JSONObject(this.content);
				this.payloadContent = jsonContent.optString("content");
				this.payloadKey = jsonContent.optString("key");
				this.payloadParam = jsonContent.optString("param");
				this.payloadBadge = jsonContent.optString("badge");
				this.payloadIsPublic = jsonContent.optString("isPublic");
				this.payloadSportsTypeNbr = jsonContent.optString("sportsTypeNbr");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
