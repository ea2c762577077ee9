/*
 * Parses the activity details into a fresh ActivityDetail on the activity and moves the last
 * participant to the front. It then rebinds the screen and loads messages. When the current user
 * created the activity, it also loads the chat users, whose callback picks the chat partner.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.ActivityDetail;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DialogUtils;

class ActivityLocationUpdateCallback extends ApiResponseHandler {

	final ActivityLocationUpdateTask task;

	ActivityLocationUpdateCallback(ActivityLocationUpdateTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String responseText) {
		DialogUtils.dismissProgressDialog();
		this.task.activity.activityInfo = new ActivityDetail();
		this.task.activity.activityInfo.parse(responseText);

		// 将最后一个参与者移到首位
		Enrollment holder = (Enrollment)this.task.activity.activityInfo.parters.get(this.task.activity.activityInfo.parters.size() - 1);
		// Removing the last entry and inserting it at index 0 rotates the list: participants A, B,
		// C become C, A, B.
		this.task.activity.activityInfo.parters.remove(holder);
		this.task.activity.activityInfo.parters.add(0, holder);

		this.task.activity.bindData();
		this.task.activity.loadMessages();

		// 如果是自己发布的活动，直接更新
		if (this.task.activity.currentUser.userNbr.equals(this.task.activity.activityInfo.creatorNbr)) {
			this.task.activity.loadChatUsers();
		}
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(this.task.activity.activityContext, errorMessage);
	}
}
