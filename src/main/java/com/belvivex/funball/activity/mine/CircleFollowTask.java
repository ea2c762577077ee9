/*
 * Requests one page of circles the current user has joined. It records page in currentPage before
 * the call and hands the reply to PageLoadCallback.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class CircleFollowTask implements Runnable {
	final MyCircleActivity activity;
	private final int page;

	CircleFollowTask(final MyCircleActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	public void run() {
		activity.currentPage = page;

		GatewayApi.getInstance().queryMyJoinCircleTeam(activity.userInfo.userNbr,
				page, activity.pageSize, new PageLoadCallback(this, page), this);

	}
}
