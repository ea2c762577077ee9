package com.belvivex.funball.activity;

class TeamDynamicLoadTask implements Runnable {

	final TeamCircleDynamicListActivity activity;
	
	TeamDynamicLoadTask(TeamCircleDynamicListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
	}
}
