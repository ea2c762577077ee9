/*
 * Requests one page of people the current user follows. It stores page in currentPage first, which
 * the callback's load-more check reads.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class AttentionPersonPageTask implements Runnable {
	final MyAttentionPersonActivity activity;
	private final int page;

	AttentionPersonPageTask(final MyAttentionPersonActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	public void run() {
		activity.currentPage = page;
		GatewayApi.getInstance().myFollowPersonGroup(
				activity.userInfo.userNbr, page, activity.pageSize,
				new AttentionPersonPageCallback(this, page), this);

	}
}
