/*
 * Receives input-tip results and, only when rCode is 0, replaces the result list's adapter with a
 * TipAdapter over the returned tips. Any other code leaves the current suggestions unchanged.
 */
package com.belvivex.funball.activity.v2;

import java.util.List;

class AddressSearchResultCallback implements com.amap.api.services.help.Inputtips.InputtipsListener {

	final AddressSearchTextWatcher listener;

	AddressSearchResultCallback(AddressSearchTextWatcher listener) {
		this.listener = listener;
	}

	@Override
	public void onGetInputtips(List tips, int rCode) {
		if (rCode == 0) {
			this.listener.activity.resultAdapter = new TipAdapter(this.listener.activity, this.listener.activity.activityContext, tips);
			this.listener.activity.resultList.setAdapter(this.listener.activity.resultAdapter);
		}
	}
}
