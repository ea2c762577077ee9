/*
 * Requests one page of nearby matches. It writes the page number into the shared request before
 * the call, and LoadNearbyPersonsCallback advances that same request's pageIndex when the page has
 * results.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.MatchRequest;

class LoadNearbyPersonsTask implements Runnable {
	final FindPersonListActivity activity;
	private final MatchRequest request;
	private final int page;

	LoadNearbyPersonsTask(FindPersonListActivity activity, MatchRequest request, int pageNo) {
		this.activity = activity;
		this.request = request;
		this.page = pageNo;
	}

	@Override
	public void run() {
		request.pageIndex = page;
		GatewayApi.getInstance().queryUserMatchList(request, new LoadNearbyPersonsCallback(this, request, page), this);
	}
}
