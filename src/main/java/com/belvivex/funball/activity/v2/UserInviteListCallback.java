/*
 * Parses the message list for the invite screen and drops messages titled 系统 unless they are
 * addressed to the current user. It binds the rest through a new ChatMessageAdapter that replaces
 * the list view's adapter.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.adapter.ChatMessageAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.MessageListResult;
import com.belvivex.funball.model.Message2;

class UserInviteListCallback extends ApiResponseHandler {

	final UserInviteListLoader task;

	UserInviteListCallback(UserInviteListLoader task) {
		this.task = task;
	}

	@Override
	public void onResult(String responseText) {
		MessageListResult list = new MessageListResult();
		list.parse(responseText);

		// 移除不是发给当前用户的系统消息
		for (int i = list.messages.size() - 1; i >= 0; --i) {
			// Walking backward keeps remove(i) from shifting entries not yet checked: with three
			// messages, removing index 2 leaves indices 0 and 1 in place.
			Message2 message = list.messages.get(i);
			if (message.title.equals("系统")) {
				if (!this.task.activity.currentUser.userNbr.equals(message.receiverNbr)) {
					list.messages.remove(i);
				}
			}
		}
		this.task.activity.adapter = new ChatMessageAdapter(this.task.activity.activityContext, list.messages);
		this.task.activity.listView.setAdapter(this.task.activity.adapter);
	}

	@Override
	public void onError(String errorCode, String errorMessage) {

	}
}
