/*
 * Asks the server to publish the completed grouping for the league's activity number;
 * RoundGroupLoadCallback closes the screen on success.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class RoundGroupLoadTask implements Runnable
{
	final LeagueRoundGroupActivity activity;

	RoundGroupLoadTask(LeagueRoundGroupActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		GatewayApi.getInstance().leagueGroupCompletePublish(activity.activityNumber,
				new RoundGroupLoadCallback(this), this);
	}
}
