/*
 * Handles the league detail reply by parsing it into a new League on the detail activity and
 * rebinding the views. It also caches the raw reply in the cache directory and turns off
 * pull-to-load once the pages reach the comment count.
 */
package com.belvivex.funball.activity.league;

import java.io.File;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.League;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class LeagueDetailLoadCallback extends ApiResponseHandler {
	final LeagueBallPostTask owner;

    LeagueDetailLoadCallback(LeagueBallPostTask owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String response) {

		DialogUtils.dismissProgressDialog();

		owner.owner.league = new League();
		owner.owner.league.parse(response);
		owner.owner.bindData();

		File leagueFile = new File(owner.owner.activityContext.getCacheDir(), "league.txt");
		// Removes any earlier copy so the file holds only this reply.
		leagueFile.delete();
		CommonUtil.appendToFile(response, leagueFile.getPath());

		// Example: with pageIndex 3 and pageSize 10, (3-1)*10 = 20 >= a commentCount of 18, so
		// there is no further page and loading more is disabled.
		if ((owner.owner.pageIndex - 1) * owner.owner.pageSize >= owner.owner.league.commentCount) {
			owner.owner.listView.setPullLoadEnable(false);
		}
	}

	@Override
	public void onError(String errCode, String errMessage) {
		DialogUtils.dismissProgressDialog();

		// 错误提示
		DialogUtils.showToastText(owner.owner.activityContext, errMessage);
	}

}
