/*
 * Handles the user sports types reply: appends each type number to HomeFragment.sportsTypes as a
 * comma list, then loads page 1 with the current keyword.
 */
package com.belvivex.funball.fragment;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserSports;
import com.belvivex.funball.model.SportsRanking;
import com.belvivex.funball.util.DialogUtils;

class MatchListCallback extends ApiResponseHandler {
	final  MatchListLoader loader;
	
	MatchListCallback(MatchListLoader loader){
		this.loader=loader;
	}
	
	@Override
	public void onResult(final String result) {
		DialogUtils.dismissProgressDialog();
		UserSports userSports = new UserSports();
		userSports.parse(result);
		// Appends without clearing first, e.g. numbers 3 and 7 on an empty string give "3,7".
		for (int i = 0; i < userSports.sportsTypes.size(); i++) {
			SportsRanking ranking = (SportsRanking) userSports.sportsTypes.get(i);
			if (i != 0) {
				loader.home.sportsTypes+= ",";
			}
			loader.home.sportsTypes+= ranking.sportsTypeNbr;
		}
		loader.home.loadPage(1, loader.home.keyword);
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(loader.home.activity, errorMsg);
	}
}
