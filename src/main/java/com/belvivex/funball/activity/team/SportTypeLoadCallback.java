/*
 * Handles the reply to the user's sport-type request. It parses the reply, keeps the list on the
 * activity, binds a chip adapter to the grid and installs the item click listener. On error it
 * shows the message, and the progress dialog is closed on both paths.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.adapter.ChipTabAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserSports;
import com.belvivex.funball.util.DialogUtils;

class SportTypeLoadCallback extends ApiResponseHandler {

	final SportTypeLoader loader;
	
	SportTypeLoadCallback(SportTypeLoader loader2) {
		this.loader = loader2;
	}
	
	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		UserSports sportsTypes = new UserSports();
		sportsTypes.parse(result);
		// 保存列表，供点击下一步时使用
		loader.activity.sportTypes = sportsTypes.sportsTypes;
		loader.activity.sportsAdapter = new ChipTabAdapter(loader.activity.activityContext, sportsTypes.sportsTypes);
		loader.activity.sportsGrid.setAdapter(loader.activity.sportsAdapter);
		// The listener is installed after the adapter exists, because a click reaches
		// sportsAdapter through this callback's loader.
		loader.activity.sportsGrid.setOnItemClickListener(new SportTypeItemClickListener(this));
	}
	
	@Override
	public void onError(String errorCode, String errorMsg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(loader.activity.activityContext, errorMsg);
	}
	
}
