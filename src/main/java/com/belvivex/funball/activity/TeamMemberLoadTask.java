package com.belvivex.funball.activity;

class TeamMemberLoadTask implements Runnable {

	final TeamCircleMemberListActivity activity;
	
	TeamMemberLoadTask(TeamCircleMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
	}
}
