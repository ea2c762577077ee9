/*
 * Requests one page of teams the current user follows. It sets currentPage to that page before the
 * call so the callback compares against it.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class AttentionTeamPageTask implements Runnable {
	final MyAttentionTeamActivity activity;
	private final int page;

	AttentionTeamPageTask(final MyAttentionTeamActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	public void run() {
		activity.currentPage = page;

		GatewayApi.getInstance().queryMyFollowSportsTeam(activity.userInfo.userNbr,
				page, activity.pageSize, new AttentionTeamPageCallback(this, page), this);

		
	}
}
