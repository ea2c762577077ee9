package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class SubmitRoundGroupTask implements Runnable {
	final LeagueGroupActivity activity;
	private final String activityNbr;
	private final String roundName;
	private final String groupName;

	SubmitRoundGroupTask(LeagueGroupActivity activity, String activityNbr,
			String roundName, String groupName) {
		this.activity = activity;
		this.activityNbr = activityNbr;
		this.roundName = roundName;
		this.groupName = groupName;
	}

	public void run() {
		GatewayApi.getInstance().leagueGroup(activity.activityNumber,
				activityNbr, roundName, groupName,
				new SubmitRoundGroupCallback(this), this);
	}
}
