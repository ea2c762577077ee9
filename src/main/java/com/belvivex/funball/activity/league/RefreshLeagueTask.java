/*
 * Reloads the league's editable details for the current user and activity number;
 * LeagueCreateCallback receives the reply.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class RefreshLeagueTask implements Runnable
{
	final LeagueCreateActivity activity;

	RefreshLeagueTask(LeagueCreateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		GatewayApi.getInstance().leagueEditDetailQuery(activity.userInfo.userNbr, activity.activityNumber, new LeagueCreateCallback(this), this);
	}
}
