/*
 * Tapping a selected feature tag moves it back: the tag is removed by position from the selected
 * adapter and appended to the available adapter.
 */
package com.belvivex.funball.activity.team;

import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.model.UserTag;

class FeatureGridClickListener implements AdapterView.OnItemClickListener {

	final TeamFeatureActivity activity;
	
	FeatureGridClickListener(TeamFeatureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		UserTag tag = activity.selectedFeatureAdapter.removeItem(position);
		activity.availableFeatureAdapter.addItem(tag);
	}

}
