/*
 * Parses the user's points detail and puts it on the list through a new IntegralAdapter; an error
 * only shows a toast.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.IntegralResult;
import com.belvivex.funball.util.DialogUtils;

class IntegralLoadCallback extends ApiResponseHandler {

    final IntegralLoadTask owner;

    IntegralLoadCallback(IntegralLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String result) {
        DialogUtils.dismissProgressDialog();
        IntegralResult integrals = new IntegralResult();
        integrals.parseIntegrals(result);
        // Each reply builds a fresh adapter, so a reload replaces the whole list instead of
        // appending to it.
        owner.owner.adapter = new IntegralAdapter(owner.owner, owner.owner.activityContext, integrals.integrals);
        owner.owner.listView.setAdapter(owner.owner.adapter);
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.owner.activityContext, message);
    }
}
