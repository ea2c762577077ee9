/*
 * Requests one round group's match schedule for the session user, naming the group by activity
 * number, group number, matchOver code and group order; ScheduleLoadCallback fills the list.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.model.MatchGroup;

class ScheduleLoadTask implements Runnable
{
	final LeagueRoundGroupScheduleActivity activity;
	private final MatchGroup round;

	ScheduleLoadTask(LeagueRoundGroupScheduleActivity activity, MatchGroup round)
	{
		this.activity = activity;
		this.round = round;
	}

	@Override
	public void run()
	{
		// groupOrder is sent as text through string concatenation.
		GatewayApi.getInstance().lookUpRoundSchedules(activity.session.userNbr, round.activityNbr, round.nbr, round.matchOver.code, round.groupOrder+"", new ScheduleLoadCallback(this), this);
	}
}
