/*
 * Requests one page of circles the current user created. currentPage is set first so
 * CirclePageCallback's paging check uses this page.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class CirclePageTask implements Runnable {
	final MyCircleActivity activity;
	private final int page;

	CirclePageTask(final MyCircleActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	public void run() {
		activity.currentPage = page;
		GatewayApi.getInstance().queryMyCreateCircleTeam(
				activity.userInfo.userNbr, page, activity.pageSize,
				new CirclePageCallback(this, page), this);
	}
}
