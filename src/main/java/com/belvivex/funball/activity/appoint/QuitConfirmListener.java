package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.util.DialogUtils;

class QuitConfirmListener implements Runnable {
	final AppointDetailActivity activity;

	QuitConfirmListener(AppointDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DialogUtils.showProgressDialog(activity.activityContext);
		GatewayApi.getInstance().cancelEnroll(activity.activityNumber, activity.currentUser.userNbr, new ApiResponseHandler() {
			@Override
			public void onResult(String result) {
				DialogUtils.dismissProgressDialog();
				DialogUtils.showToast(activity.activityContext, R.string.quit_appoint_success);
				activity.finish();
			}

			@Override
			public void onError(String errorCode, String errorMessage) {
				DialogUtils.dismissProgressDialog();
				DialogUtils.showToastText(activity.activityContext, errorMessage);
			}
		}, this);
	}
}
