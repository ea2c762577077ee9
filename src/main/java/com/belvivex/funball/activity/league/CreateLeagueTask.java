package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ContactInfo;
import com.belvivex.funball.model.SportsRanking;

/**
 * Sends the selected sports type and partner kind for the league being prepared;
 * CreateLeagueCallback handles the answer.
 */
class CreateLeagueTask implements Runnable
{
	final LeagueChoiceActivity activity;

	CreateLeagueTask(LeagueChoiceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		ContactInfo ci = new ContactInfo();
		ci.uuid = activity.uuid;
		// selectedPosition must point into dataList; ChoiceItemClickListener sets it when a grid
		// cell is tapped.
		ci.sportsType = ((SportsRanking) activity.dataList.get(activity.selectedPosition)).sportsTypeNbr;
		ci.activityTypeCode = "LEAGUE_BALL";  // Activity type.
		// Tab 0 maps to PERSONAL and tab 1 to SPORTS_TEAM; any other value leaves parterType
		// unassigned here.
		if (activity.currentTab == 0)
		{
			ci.parterType = "PERSONAL";	// Personal
		}
		else if (activity.currentTab == 1)
		{
			ci.parterType = "SPORTS_TEAM";	// Team
		}
		
		GatewayApi.getInstance().setActivitySportsType(ci, new CreateLeagueCallback(this), this);
	}
}
