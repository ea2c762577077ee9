/*
 * Builds a MemberGroup from the displayed round result, one ListPage per row, and sends it to
 * confirm the round. RoundGroupSaveCallback closes the screen afterwards.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ListPage;
import com.belvivex.funball.api.model.MemberGroup;

import java.util.ArrayList;

class RoundGroupSaveTask implements Runnable
{
	final LeagueRoundGroupResultActivity activity;

	RoundGroupSaveTask(LeagueRoundGroupResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		MemberGroup mg = new MemberGroup();
		mg.currentUserNbr = activity.session.userNbr;
		mg.activityNbr = activity.groupResult.activityNbr;
		for (int i = 0; i < activity.groupResult.rounds.size(); i++)
		{
			ArrayList<String> line = (ArrayList<String>) activity.groupResult.rounds.get(i);
			// Each row holds the partner number, then one cell per roundMembers entry, then total,
			// integral and position; with 3 members, total is at 4, integral at 5 and position at
			// 6.
			int teamSize = activity.groupResult.roundMembers.size();
			String parterNbr = line.get(0);
			String totalScore = line.get(teamSize + 1);
			String integral = line.get(teamSize + 2);
			String position = line.get(teamSize + 3);
			ListPage list = new ListPage();
			// The integral and position cells must hold integer text for parseInt; the total score
			// is sent as the raw string.
			list.groupIntegral = Integer.parseInt(integral);
			list.groupTotalScore = totalScore;
			list.parterNbr = parterNbr;
			list.position = Integer.parseInt(position);
			mg.members.add(list);
		}

		GatewayApi.getInstance().sureRoundResult(mg, new RoundGroupSaveCallback(this), this);
	}
}
