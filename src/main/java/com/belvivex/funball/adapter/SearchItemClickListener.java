/*
 * Handles a tap on a banner's remove control. It records the row position in selectedIndex, shows
 * the progress dialog and starts removeSponsor for the banner's small picture path.
 */
package com.belvivex.funball.adapter;

import android.view.View;

import com.belvivex.funball.model.ActivityBanner;
import com.belvivex.funball.util.DialogUtils;

class SearchItemClickListener implements View.OnClickListener {

	final SearchResultAdapter adapter;
	private final int position;
	private final ActivityBanner banner;

	SearchItemClickListener(SearchResultAdapter adapter, int position, ActivityBanner banner) {
		this.adapter = adapter;
		this.position = position;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		// Must be set before the request starts, because SearchCallback reads it to choose which
		// row to remove.
		adapter.selectedIndex = position;
		DialogUtils.showProgressDialog(adapter.getContext());
		adapter.removeSponsor(banner.bgSmallPic);
	}

}
