package com.belvivex.funball.api.model;

/**
 * 发送的聊天消息
 */
public class ChatMessageRequest {

	public String title = "";
	public String content = "";
	public String senderNbr = "";
	public String senderParterType = "";
	public String receiverNbr = "";
	public String receiverParterType = "";
	public String messageTypeNbr = "";
	public String activityNbr = "";
}
