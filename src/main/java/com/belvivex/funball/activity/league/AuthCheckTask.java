/*
 * Runnable that asks GatewayApi for the current user's authorisation check for the activity's
 * league type; AuthCheckCallback receives the reply.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class AuthCheckTask implements Runnable
{
	final LeagueAuthCheckActivity activity;

	AuthCheckTask(LeagueAuthCheckActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		GatewayApi.getInstance().authCheck(activity.userInfo.userNbr, "LEAGUE_BALL", activity.leagueType, new AuthCheckCallback(this), this);
	}
}
