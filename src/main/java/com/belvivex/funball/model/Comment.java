/*
 * Holds one comment read from JSON by fromJson. It collects attached images into albumImages,
 * fills the two Status fields in place, then copies the flat string fields. The image list is the
 * only state that grows across calls. Because it is appended to, not rebuilt, one instance should
 * be parsed once.
 */
package com.belvivex.funball.model;

import com.belvivex.funball.model.state.Status;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评论
 */
public class Comment implements Serializable {
	public String commentTargetNbr = "";
	public String content = "";
	public String createTime = "";
	public String grade = "";
	public String gradeName = "";
	public String nbr = "";
	public String targetCommentNbr = "";
	public String targetUserName = "";
	public String targetUserNbr = "";
	public String title = "";
	public String updateTime = "";
	public String userGender = "";
	public String userHeadPic = "";
	public String userName = "";
	public String userNbr = "";
	public String userSign = "";
	public Status commentTargetType = new Status();
	public Status commentType = new Status();
	/**
	 * Raw list whose elements are AlbumImage objects added by fromJson; callers must cast on read.
	 */
	public ArrayList albumImages = new ArrayList();
	
	/**
	 * 从JSON对象解析数据
	 */
	public void fromJson(JSONObject json){
		if (json != null) {
			// Images come from the key albumImageVOs. If it is absent or not an array, the list
			// stays as it was.
			JSONArray jsonAlbumImages = json.optJSONArray("albumImageVOs");
			if (jsonAlbumImages != null) {
				int n = jsonAlbumImages.length();
				for (int index = 0; index < n; index++) {
					// optJSONObject returns null for an element that is not an object.
					// AlbumImage.fromJson then leaves its defaults, yet the entry is still added.
					// For example, an array of three where one element is a string gives three
					// entries, one with empty strings and orders -1.
					JSONObject jsonAlbumImage = jsonAlbumImages.optJSONObject(index);
					
					AlbumImage albumImage = new AlbumImage();
					albumImage.fromJson(jsonAlbumImage);
					
					// Entries are appended, so a second fromJson call on the same instance doubles
					// a three-image list to six.
					albumImages.add(albumImage);
				}
			}
			
			JSONObject jsonCommentTargetType = json.optJSONObject("commentTargetType");
			this.commentTargetType.fromJson(jsonCommentTargetType);
			
			JSONObject jsonCommentType = json.optJSONObject("commentType");
			this.commentType.fromJson(jsonCommentType);
			
			this.commentTargetNbr = json.optString("commentTargetNbr");
			this.content = json.optString("content");
			this.createTime = json.optString("createTime");
			this.grade = json.optString("grade");
			this.gradeName = json.optString("gradeName");
			this.nbr = json.optString("nbr");
			this.targetCommentNbr = json.optString("targetCommentNbr");
			this.targetUserName = json.optString("targetUserName");
			this.targetUserNbr = json.optString("targetUserNbr");
			this.title = json.optString("title");
			this.updateTime = json.optString("updateTime");
			this.userGender = json.optString("userGender");
			this.userHeadPic = json.optString("userHeadPic");
			this.userName = json.optString("userName");
			this.userNbr = json.optString("userNbr");
			this.userSign = json.optString("userSign");
		}
	}
}
