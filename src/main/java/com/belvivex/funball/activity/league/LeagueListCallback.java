/*
 * Fills the round-group list from a GroupRoundInfo reply, marks the group the reply names as
 * selected, and attaches LeagueListItemClickListener.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.adapter.RoundListAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.GroupRoundInfo;
import com.belvivex.funball.util.DialogUtils;

class LeagueListCallback extends ApiResponseHandler
{
	final LoadRoundGroupsTask owner;

	LeagueListCallback(LoadRoundGroupsTask task)
	{
		owner = task;
	}

	@Override
	public void onResult(String json)
	{
		DialogUtils.dismissProgressDialog();
		GroupRoundInfo info = new GroupRoundInfo();
		info.parse(json);
		
		// rounds is kept on the activity because the click listener looks groups up in it by row
		// position.
		owner.activity.rounds = info.roundGroups;
		
		owner.activity.roundAdapter = new RoundListAdapter(owner.activity.activityContext, owner.activity.rounds);
		// The reply's roundGroupNbr tells the adapter which group to mark as selected.
		owner.activity.roundAdapter.setSelectedGroupNbr(info.roundGroupNbr);
		owner.activity.roundListView.setAdapter(owner.activity.roundAdapter);
		owner.activity.roundListView.setOnItemClickListener(new LeagueListItemClickListener(this));
	}

	@Override
	public void onError(String errorCode, String error)
	{
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, error);
	}
}
