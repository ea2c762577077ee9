package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DialogUtils;

class SaveRegionCallback extends ApiResponseHandler {

	final AgeUpdateTask owner;
	
	private final String region;
	
	SaveRegionCallback(AgeUpdateTask owner, String region) {
		this.owner = owner;
		this.region = region;
	}

	@Override
	public void onResult(String json) {
		DialogUtils.dismissProgressDialog();
		
		UserSession.getInstance().loadState().ageBlock = region;
		owner.owner.setResult(14);
		owner.owner.finish();
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.owner.activityContext, msg);
	}

}
