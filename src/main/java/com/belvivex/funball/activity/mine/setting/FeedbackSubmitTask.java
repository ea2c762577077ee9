/*
 * Sends the text, with the user number read from the session at run time, to GatewayApi.feedback,
 * passing a FeedbackCallback bound to this task and the task itself.
 */
package com.belvivex.funball.activity.mine.setting;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class FeedbackSubmitTask implements Runnable {

	final FeedbackActivity activity;
	private final String content;

	FeedbackSubmitTask(FeedbackActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().feedback(
				UserSession.getInstance().loadState().userNbr, content,
				new FeedbackCallback(this), this);

	}

}
