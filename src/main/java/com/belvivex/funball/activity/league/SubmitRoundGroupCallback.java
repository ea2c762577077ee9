/*
 * Handles the reply to SubmitRoundGroupTask: on success it opens LeagueRoundGroupActivity for the
 * same activity number with needPublish set to true and closes the group screen, and on error it
 * stays and shows the message.
 */
package com.belvivex.funball.activity.league;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class SubmitRoundGroupCallback extends ApiResponseHandler {
	final SubmitRoundGroupTask task;

	SubmitRoundGroupCallback(final SubmitRoundGroupTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();

		Intent i = new Intent(task.activity.activityContext,
				LeagueRoundGroupActivity.class);
		i.putExtra("activityNbr", task.activity.activityNumber);
		i.putExtra("needPublish", true);
		task.activity.startActivity(i);
		// Finishing after startActivity takes the group screen off the back stack, so going back
		// from the rounds screen skips it.
		task.activity.finish();
	}

	@Override
	public void onError(String errCode, String errMsg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, errMsg);
	}

}
