/*
 * When a suggestion is tapped, it reads the Tip at that position from the current result adapter
 * and starts the activity's POI search with the tip's name.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.help.Tip;

class AddressSearchItemClickListener implements AdapterView.OnItemClickListener {

	final AddressSearchActivity activity;

	AddressSearchItemClickListener(AddressSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Tip tip = (Tip)this.activity.resultAdapter.getItem(position);
		this.activity.searchPoi(tip.getName());
	}
}
