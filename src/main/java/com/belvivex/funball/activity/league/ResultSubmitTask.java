/*
 * Fetches one round group's results for the session user, naming the group by activity number,
 * group number and matchOver code; ResultSubmitCallback shows the reply.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.model.MatchGroup;

class ResultSubmitTask implements Runnable
{
	final LeagueRoundGroupResultActivity activity;
	private final MatchGroup round;

	ResultSubmitTask(LeagueRoundGroupResultActivity activity, MatchGroup round)
	{
		this.activity = activity;
		this.round = round;
	}

	@Override
	public void run()
	{
		GatewayApi.getInstance().lookUpRoundResult(activity.session.userNbr, round.activityNbr, round.nbr, round.matchOver.code, new ResultSubmitCallback(this), this);
	}
}
