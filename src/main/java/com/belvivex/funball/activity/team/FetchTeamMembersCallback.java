/*
 * Handles the team detail reply by replacing the screen's team detail with a freshly parsed
 * TeamInfo and redrawing the views. Errors only show a toast.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.TeamInfo;
import com.belvivex.funball.util.DialogUtils;

class FetchTeamMembersCallback extends ApiResponseHandler {

	final FetchTeamMembersRunnable membersTask;
	
	FetchTeamMembersCallback(FetchTeamMembersRunnable membersTask) {
		this.membersTask = membersTask;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		// A new object is parsed on each load, so no data from an earlier load remains when
		// fillTeamViews reads it.
		membersTask.activity.teamDetail = new TeamInfo();
		membersTask.activity.teamDetail.parse(result);
		membersTask.activity.fillTeamViews();
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(membersTask.activity.activityContext, errorMessage);
	}

}
