/*
 * Item click listener for the sport grid: it highlights the tapped view through the adapter and
 * records its position, which the next button later reads.
 */
package com.belvivex.funball.activity.team;

import android.view.View;
import android.widget.AdapterView;

class SportTypeItemClickListener implements AdapterView.OnItemClickListener {

	final SportTypeLoadCallback callback;
	
	SportTypeItemClickListener(SportTypeLoadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		callback.loader.activity.sportsAdapter.selectTab(view);
		callback.loader.activity.selectedIndex = position;
	}
	
}
