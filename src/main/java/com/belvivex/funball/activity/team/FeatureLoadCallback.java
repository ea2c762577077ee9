/*
 * Handles the reply to the tag request started by FeatureLoader. On success it parses the tags,
 * removes every tag whose name is already in the activity's selected list, builds one adapter for
 * the selected tags and one for the rest, and binds them to the two grids. On error it shows the
 * server message. Both paths close the progress dialog first.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.RemovableListAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.TagsResult;
import com.belvivex.funball.model.UserTag;
import com.belvivex.funball.util.DialogUtils;

class FeatureLoadCallback extends ApiResponseHandler {

	final FeatureLoader loader;
	
	FeatureLoadCallback(FeatureLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		TagsResult tags = new TagsResult();
		tags.parseChooseTags(result);
		// 过滤已选tag
		loader.activity.availableFeatures = tags.unableTags;
		// The loop runs backwards so a removal never shifts an index still to be visited. With 3
		// tags where index 1 matches, removing it leaves index 0 in place for the next step. Tags
		// match by tagName, not by object identity.
		for (int index = loader.activity.availableFeatures.size() - 1; index >= 0; index--) {
			UserTag t = (UserTag) loader.activity.availableFeatures.get(index);
			for (int j = 0; j < loader.activity.selectedFeatures.size(); j++) {
				UserTag t2 = (UserTag) loader.activity.selectedFeatures.get(j);
				if (t.tagName.equals(t2.tagName)) {
					loader.activity.availableFeatures.remove(index);
					break;
				}
			}
		}
		loader.activity.selectedFeatureAdapter = new RemovableListAdapter(loader.activity.activityContext, R.layout.item_team_detail_member, loader.activity.selectedFeatures);
		loader.activity.availableFeatureAdapter = new RemovableListAdapter(loader.activity.activityContext, R.layout.item_ability, loader.activity.availableFeatures);
		// 绑定数据
		loader.activity.selectedGrid.setAdapter(loader.activity.selectedFeatureAdapter);
		loader.activity.availableGrid.setAdapter(loader.activity.availableFeatureAdapter);
	}
	
	@Override
	public void onError(String errorCode, String errorMsg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(loader.activity.activityContext, errorMsg);
	}
	
}
