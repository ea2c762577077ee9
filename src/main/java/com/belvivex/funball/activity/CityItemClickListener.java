/*
 * Handles a tap in the city list. It reads the tapped CityItem's name from the activity's adapter,
 * stores it in both the session and the saved preferences, and then closes the city list.
 */
package com.belvivex.funball.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.model.CityItem;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final CityListActivity activity;
	
	CityItemClickListener(CityListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position indexes the adapter directly.
		String city = ((CityItem)activity.adapter.getItem(position)).name;
		UserSession.setCity(city);
		UserPrefs.saveCity(city);
		
		activity.finish();
	}
}
