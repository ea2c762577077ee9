/*
 * Requests the album image list for a team number given at construction rather than read from the
 * activity; LoadAlbumCallback fills the screen's grid.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.api.GatewayApi;

class LoadAlbumRunnable implements Runnable {

	final TeamDetailActivity activity;
	private final String teamNbr;
	
	LoadAlbumRunnable(TeamDetailActivity activity, String teamNbr) {
		this.activity = activity;
		this.teamNbr = teamNbr;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().albumImageList(teamNbr, new LoadAlbumCallback(this), this);
	}

}
