/*
 * Parses the sponsor list reply and installs it on the create screen. The list is stored on the
 * activity, and a new ImageAdapter over it is set on the sponsor list view, replacing any earlier
 * adapter.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.adapter.ImageAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.SponsorList;
import com.belvivex.funball.util.DialogUtils;

class LeagueListCallback2 extends ApiResponseHandler {
	final LeagueListLoader owner;

    LeagueListCallback2(LeagueListLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();

		SponsorList result = new SponsorList();
		result.parse(response);

		owner.owner.sponsors = result.sponsors;
		// A new adapter is built for each reply instead of refreshing the old one's data.
		owner.owner.sponsorAdapter = new ImageAdapter(owner.owner.activityContext, result.sponsors);
		owner.owner.sponsorListView.setAdapter(owner.owner.sponsorAdapter);
	}

	@Override
	public void onError(String errCode, String errMessage) {
		DialogUtils.dismissProgressDialog();

		// 错误提示
		DialogUtils.showToastText(owner.owner.activityContext, errMessage);
	}

}
