package com.belvivex.funball.adapter;

import android.view.View;

import com.belvivex.funball.model.NearbyUser2;
import com.belvivex.funball.util.DialogUtils;

class ShopClickListener implements View.OnClickListener {

	final TrackAdapter adapter;
	private final NearbyUser2 shop;
	private final int position;

	ShopClickListener(TrackAdapter adapter, NearbyUser2 shop, int position) {
		this.adapter = adapter;
		this.shop = shop;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showProgressDialog(adapter.context);
		adapter.deleteTrack(shop.parterNbr, position);
	}

}
