/*
 * Closes the round-group screen once the server accepts the publish request; on failure the screen
 * stays open and the error appears as a toast.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class RoundGroupLoadCallback extends ApiResponseHandler
{
	final RoundGroupLoadTask owner;

	RoundGroupLoadCallback(RoundGroupLoadTask task)
	{
		owner = task;
	}

	@Override
	public void onResult(String json)
	{
		DialogUtils.dismissProgressDialog();
		// The reply body is not read; any successful result just finishes the activity.
		owner.activity.finish();
	}

	@Override
	public void onError(String errorCode, String error)
	{
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, error);
	}
}
