/*
 * Receives the league record for the create screen and parses it into the activity's leagueParams.
 * It then copies out the uuid and background paths, refills the form and starts the sponsor load.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.LeagueInfoResult;
import com.belvivex.funball.util.DialogUtils;

class LeagueCreateCallback extends ApiResponseHandler {
	final RefreshLeagueTask owner;

    LeagueCreateCallback(RefreshLeagueTask owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();

		owner.activity.leagueParams = new LeagueInfoResult();
		owner.activity.leagueParams.parse(response);
		// LeagueListLoader reads leagueUuid from the activity, so it is set here before
		// loadSponsors is called.
		owner.activity.leagueUuid = owner.activity.leagueParams.league.uuid;
		owner.activity.bgPicPath = owner.activity.leagueParams.league.bgPicPath;
		owner.activity.bgSmallPicPath = owner.activity.leagueParams.league.bgSmallPicPath;
		owner.activity.fillFormFromLeague();

		owner.activity.loadSponsors();

	}

	@Override
	public void onError(String errCode, String errMessage) {
		DialogUtils.dismissProgressDialog();

		// 错误提示
		DialogUtils.showToastText(owner.activity.activityContext, errMessage);
	}
}
