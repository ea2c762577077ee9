/*
 * Submits the grouping chosen on LeagueGroupActivity. The group count, top position count and seed
 * numbers are captured as strings at construction and sent with the activity number, and a
 * SubmitRoundGroupCallback handles the reply.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;

class SubmitRoundGroupTask implements Runnable {
	final LeagueGroupActivity activity;
	private final String groupNum;
	private final String topPositionNum;
	private final String seedNbrs;

	SubmitRoundGroupTask(LeagueGroupActivity activity, String groupNum,
			String topPositionNum, String seedNbrs) {
		this.activity = activity;
		this.groupNum = groupNum;
		this.topPositionNum = topPositionNum;
		this.seedNbrs = seedNbrs;
	}

	public void run() {
		GatewayApi.getInstance().leagueGroup(activity.activityNumber,
				groupNum, topPositionNum, seedNbrs,
				new SubmitRoundGroupCallback(this), this);
	}
}
