/*
 * Moves a tapped tag from selectedAdapter back to featureAdapter. It mirrors
 * FeatureItemClickListener, so a tag can go back and forth between the two grids.
 */
package com.belvivex.funball.activity.mine;

import android.view.View;
import android.widget.AdapterView;

class FeatureItemSelectListener implements AdapterView.OnItemClickListener {
	
	final EditFeatureActivity activity;
	
	FeatureItemSelectListener(EditFeatureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.featureAdapter.addItem(activity.selectedAdapter.removeItem(position));
	}

}
