/*
 * Parses the user's sports types and shows them on the activity's list through a new
 * CategoryListAdapter; an error only shows a toast.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.adapter.CategoryListAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserSports;
import com.belvivex.funball.util.DialogUtils;

class SportsLoadCallback extends ApiResponseHandler {

    final SportsLoadTask owner;

    SportsLoadCallback(SportsLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String result) {
        // The progress dialog is dismissed first, on success and on error alike.
        DialogUtils.dismissProgressDialog();
        UserSports sportsList = new UserSports();
        sportsList.parse(result);
        // items is replaced before the adapter is built, so SportsItemClickListener reads the same
        // list that is displayed.
        owner.owner.items = sportsList.sportsTypes;
        owner.owner.adapter = new CategoryListAdapter(owner.owner.activityContext, owner.owner.items);
        owner.owner.listView.setAdapter(owner.owner.adapter);
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.owner.activityContext, message);
    }
}
