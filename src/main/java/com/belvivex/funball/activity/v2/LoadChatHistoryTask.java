/*
 * Fetches one page of messages between the current user and the receiver. It saves the page as the
 * activity's pageNo before the call, and LoadChatHistoryCallback moves it on after a non-empty
 * reply.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class LoadChatHistoryTask implements Runnable {
	final ChatHistoryActivity activity;
	private final int page;

	LoadChatHistoryTask(ChatHistoryActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void run() {
		activity.pageNo = page;
		GatewayApi.getInstance().messageInfoList(activity.currentUser.userNbr, activity.receiverNbr, page, activity.pageSize, new LoadChatHistoryCallback(this, page), this);
	}
}
