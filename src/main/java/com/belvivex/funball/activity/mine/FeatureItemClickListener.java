/*
 * Moves a tapped tag from featureAdapter to selectedAdapter. FeatureItemSelectListener makes the
 * opposite move.
 */
package com.belvivex.funball.activity.mine;

import android.view.View;
import android.widget.AdapterView;

class FeatureItemClickListener implements AdapterView.OnItemClickListener {
	
	final EditFeatureActivity activity;
	
	FeatureItemClickListener(EditFeatureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// removeItem returns the item that was taken out, which is then added to the other
		// adapter.
		activity.selectedAdapter.addItem(activity.featureAdapter.removeItem(position));
	}

}
