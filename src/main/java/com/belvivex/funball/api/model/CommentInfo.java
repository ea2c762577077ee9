package com.belvivex.funball.api.model;

/**
 * 活动评论
 */
public class CommentInfo {

	public String userNbr = "";
	public String activeNbr = "";
	public String content = "";
	public String photos = "";
	public String thumbPhotos = "";
	public String targetUserNbr = "";
	public String targetCommentNbr = "";
}
