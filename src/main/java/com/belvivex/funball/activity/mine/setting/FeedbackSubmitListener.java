/*
 * On tap, sends the feedback text untrimmed if it is not empty, showing the progress dialog first
 * so it stays up until FeedbackCallback dismisses it.
 */
package com.belvivex.funball.activity.mine.setting;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class FeedbackSubmitListener implements OnClickListener {

	final FeedbackActivity activity;

	FeedbackSubmitListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		String content = activity.contentInput.getText().toString();
		if (CommonUtil.isNullOrEmpty(content))
			return;
		
		DialogUtils.showProgressDialog(activity.activityContext);

		activity.submitFeedback(content);

	}

}
