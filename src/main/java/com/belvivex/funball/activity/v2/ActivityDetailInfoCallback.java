/*
 * Takes the chat user list fetched by ActivityDetailInfoLoader and stores it on the activity. It
 * picks the first user whose nickname is not 系统 as the chat partner. That choice sets receiverNbr,
 * fills the send-to label and avatar, reveals the info row and chat button, and then calls
 * loadMessages, so messages load only once a partner is known.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserListResult;
import com.belvivex.funball.model.UserBrief;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

class ActivityDetailInfoCallback extends ApiResponseHandler {

	final ActivityDetailInfoLoader task;

	ActivityDetailInfoCallback(ActivityDetailInfoLoader task) {
		this.task = task;
	}

	@Override
	public void onResult(String responseText) {
		DialogUtils.dismissProgressDialog();
		UserListResult userList = new UserListResult();
		userList.parse(responseText);
		this.task.activity.chatUsers = userList.users;

		// 取得第一个非系统的聊天用户
		for (int i = 0; i < this.task.activity.chatUsers.size(); ++i) {
			UserBrief user = (UserBrief)this.task.activity.chatUsers.get(i);
			// The chatUser null test keeps a partner chosen earlier; in that case no entry matches
			// and none of the setup below runs.
			if (this.task.activity.chatUser == null && !user.nickName.equals("系统")) {
				this.task.activity.chatUser = user;
				this.task.activity.receiverNbr = this.task.activity.chatUser.nbr;
				this.task.activity.chatUserName.setText(this.task.activity.getString(R.string.sendto, this.task.activity.chatUser.nickName));
				String headPic = this.task.activity.chatUser.headPic;
				// A headPic without http is treated as a relative path and prefixed with the fixed
				// site root before loading.
				if (!headPic.contains("http")) {
					headPic = "http://www.appsite.example/" + headPic;
				}
				ImageLoader2.displayImage(this.task.activity.activityContext, headPic, this.task.activity.chatAvatar);
				this.task.activity.infoRow.setVisibility(View.VISIBLE);
				this.task.activity.chatButton.setVisibility(View.VISIBLE);
				this.task.activity.loadMessages();

				break;
			}
		}
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(this.task.activity.activityContext, errorMessage);
	}
}
