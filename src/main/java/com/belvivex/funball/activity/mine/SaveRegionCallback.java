/*
 * Handles the reply to an age-block update made by AgeUpdateTask, whose owner field is the
 * activity.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DialogUtils;

class SaveRegionCallback extends ApiResponseHandler {

	final AgeUpdateTask owner;
	
	private final String ageBlock;
	
	SaveRegionCallback(AgeUpdateTask owner, String ageBlock) {
		this.owner = owner;
		this.ageBlock = ageBlock;
	}

	@Override
	public void onResult(String json) {
		DialogUtils.dismissProgressDialog();
		
		// ageBlock is written to the session state only after the server accepts it. The activity
		// then returns result code 14.
		UserSession.getInstance().loadState().ageBlock = ageBlock;
		owner.owner.setResult(14);
		owner.owner.finish();
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		// On error the session is left unchanged and the activity stays open.
		DialogUtils.showToastText(owner.owner.activityContext, msg);
	}

}
