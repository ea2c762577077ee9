/*
 * Ends a feedback submission: both outcomes dismiss the progress dialog; success shows a fixed
 * thank-you toast and closes the screen, while an error toasts the server's description and keeps
 * the screen open.
 */
package com.belvivex.funball.activity.mine.setting;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class FeedbackCallback extends ApiResponseHandler {

	final FeedbackSubmitTask task;

	FeedbackCallback(FeedbackSubmitTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, "反馈成功,谢谢您的宝贵意见");
		task.activity.finish();

	}

	@Override
	public void onError(String errorPattern, String desc) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, desc);
	}
}
