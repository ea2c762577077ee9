/*
 * Builds the two tag grids of EditFeatureActivity from the server's reply. It creates a new
 * adapter for each grid, and on failure it shows the server's message.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.RemovableListAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.TagsResult;
import com.belvivex.funball.util.DialogUtils;

class FeatureLoadCallback extends ApiResponseHandler {

	final FeatureLoader owner;
	
	FeatureLoadCallback(FeatureLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		DialogUtils.dismissProgressDialog();
		
		// The reply is parsed into chosenTags and unableTags.
		final TagsResult result = new TagsResult();
		result.parse(json);
		
		owner.activity.selectedFeatures = result.chosenTags;
		owner.activity.featureList = result.unableTags;
		
		// featureAdapter wraps selectedFeatures (the chosen tags, shown with tag_item_chosen) and
		// is shown in featureGrid. selectedAdapter wraps featureList (the other tags) and is shown
		// in selectedGrid. Both adapters must exist before the item listeners run, because the
		// listeners move items between them.
		owner.activity.featureAdapter = new RemovableListAdapter(owner.activity.activityContext, 
				R.layout.tag_item_chosen, 
				owner.activity.selectedFeatures);
		owner.activity.selectedAdapter = new RemovableListAdapter(owner.activity.activityContext, 
				R.layout.tag_item_other, 
				owner.activity.featureList);
		
		owner.activity.featureGrid.setAdapter(owner.activity.featureAdapter);
		owner.activity.selectedGrid.setAdapter(owner.activity.selectedAdapter);
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, msg);
	}

}
