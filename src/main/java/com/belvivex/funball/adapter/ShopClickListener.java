/*
 * Handles a tap by showing the progress dialog with TrackAdapter's context and asking that adapter
 * to delete the track. It passes the user's partner number and the row position captured at bind
 * time.
 */
package com.belvivex.funball.adapter;

import android.view.View;

import com.belvivex.funball.model.NearbyUser2;
import com.belvivex.funball.util.DialogUtils;

class ShopClickListener implements View.OnClickListener {

	final TrackAdapter adapter;
	private final NearbyUser2 user;
	private final int position;

	ShopClickListener(TrackAdapter adapter, NearbyUser2 user, int position) {
		this.adapter = adapter;
		this.user = user;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showProgressDialog(adapter.context);
		adapter.deleteTrack(user.parterNbr, position);
	}

}
