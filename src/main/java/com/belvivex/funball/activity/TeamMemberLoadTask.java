/*
 * Looks up members one at a time: run() queries the base user for userNbrs[index], and
 * TeamMemberLoadCallback handles the reply.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.api.GatewayApi;

import java.util.ArrayList;

class TeamMemberLoadTask implements Runnable {

	final TeamCircleMemberListActivity activity;

	final String[] userNbrs;

	int index;
	
	TeamMemberLoadTask(TeamCircleMemberListActivity activity, String memberNbr) {
		this.activity = activity;
		// A string such as "a,b" yields two numbers.
		this.userNbrs = memberNbr.split(",");
		// Replaces the activity's members with a new empty list before any lookup.
		activity.members = new ArrayList();
	}

	@Override
	public void run() {
		GatewayApi.getInstance().queryBaseUser(userNbrs[index], new TeamMemberLoadCallback(this), this);
	}
}
