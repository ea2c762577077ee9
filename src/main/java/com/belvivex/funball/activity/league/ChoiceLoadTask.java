/*
 * Requests the sports types for the chosen rule, sending the user, "LEAGUE_BALL", the sub activity
 * type and the rule's nbr; ChoiceLoadCallback takes the reply.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class ChoiceLoadTask implements Runnable
{
	final LeagueChoiceActivity activity;

	ChoiceLoadTask(LeagueChoiceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		GatewayApi.getInstance().chooseSportsType(activity.userInfo.userNbr, "LEAGUE_BALL", activity.subActivityType, activity.matchCustom.nbr, new ChoiceLoadCallback(this), this);
	}
}
