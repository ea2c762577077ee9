/*
 * Fills IntegralZhepingListActivity with the custom rule list parsed from the response. It always
 * replaces items and builds a new adapter, because this list is loaded in one request with no
 * paging.
 */
package com.belvivex.funball.activity.found;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.IntegralMatchCustomListResult;
import com.belvivex.funball.util.DialogUtils;

class IntegralZhepingCallback extends ApiResponseHandler {
	final LoadIntegralZhepingRunnable owner;
	
	IntegralZhepingCallback(LoadIntegralZhepingRunnable aOwner) {
	owner = aOwner;
	}
	
	@Override
	public void onResult(String aResult) {
		DialogUtils.dismissProgressDialog();
		IntegralMatchCustomListResult jsonResult = new IntegralMatchCustomListResult();
		jsonResult.parse(aResult);
		owner.activity.items = jsonResult.customs;
		owner.activity.adapter = new IntegralZhepingAdapter(owner.activity, owner.activity.activityContext, owner.activity.items);
		owner.activity.listView.setAdapter(owner.activity.adapter);
	}
	
	/**
	 * A failure only closes the progress dialog and shows the server message; the list keeps
	 * whatever it held.
	 */
	@Override
	public void onError(String aErrCode, String aErrMsg) {
		DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.activity.activityContext, aErrMsg);
	}
}
