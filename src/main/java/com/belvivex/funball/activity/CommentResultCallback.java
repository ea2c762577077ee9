/*
 * Handles the server reply to a submitted comment. It builds a local Comment from the returned
 * comment number, the current user, the typed content and the attached photos, hands it back to
 * the caller as the result, and then finishes the comment screen. On error the screen stays open
 * and a toast shows the server message.
 */
package com.belvivex.funball.activity;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.Comment;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CommentResultCallback extends ApiResponseHandler {
	final CommentSubmitTask task;
	private final String content;
	
	CommentResultCallback(CommentSubmitTask task, String content) {
		this.task = task;
		this.content = content;
	}
	
	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
		// 获取评论编码
		try {
			JSONObject json = new JSONObject(response);
			JSONObject dataDic = json.optJSONObject("D");
			// Only the comment number comes from the reply, read from the object under key D;
			// every other field is filled in locally.
			String commentNbr = dataDic.optString("commentNbr");
		
			task.activity.selectedItem = new Comment();
			task.activity.selectedItem.nbr = commentNbr;
			task.activity.selectedItem.userName = task.activity.user.nickName;
			task.activity.selectedItem.createTime = DateUtils.now();
			task.activity.selectedItem.userHeadPic = task.activity.user.headPic;
			if (!CommonUtil.isNullOrEmpty(task.activity.targetUserName))
				task.activity.selectedItem.targetUserName = task.activity.targetUserName;
			task.activity.selectedItem.content = content;
			task.activity.selectedItem.userNbr = task.activity.user.userNbr;
			task.activity.selectedItem.userGender = task.activity.user.gender;
			task.activity.selectedItem.albumImages = task.activity.photos;
			Intent data = new Intent();
			data.putExtra("CommentVO", task.activity.selectedItem);
			// The caller receives the Comment under the extra CommentVO with result code 0x0b.
			task.activity.setResult(0x0b, data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// This runs even when the response cannot be parsed, and then the screen closes without a
		// result having been set.
		task.activity.finish();
	}
	
	@Override
	public void onError(String errorCode, String errorMsg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, errorMsg);
	}
}
