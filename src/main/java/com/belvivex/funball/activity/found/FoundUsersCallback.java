/*
 * Applies one page of nearby-user results to the FoundUserActivity held by LoadFoundUsersRunnable.
 * Success and error both dismiss the progress dialog and stop the refresh indicator first. On
 * success the page is parsed, the total stored, pull-to-load set and the counter advanced. The
 * list is replaced on page 1 and extended on later pages.
 */
package com.belvivex.funball.activity.found;

import com.belvivex.funball.adapter.SportCardAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserPage;
import com.belvivex.funball.util.DialogUtils;

class FoundUsersCallback extends ApiResponseHandler {
    final LoadFoundUsersRunnable owner;
    private final int page;

    FoundUsersCallback(LoadFoundUsersRunnable aOwner, int aPage){
        owner = aOwner;
        page = aPage;
    }

    @Override
    public void onResult(String aResult) {
        DialogUtils.dismissProgressDialog();
        owner.activity.stopRefreshing();
        UserPage result = new UserPage();
        result.parse(aResult);
        owner.activity.total = result.totalRows;
        // End of data is judged by page length: with pageSize 10, a page of 7 users disables
        // pull-load. A page of exactly 10 keeps it on, and if nothing remains, the next load's
        // empty page disables it.
        if(result.users.size() < owner.activity.pageSize)
            owner.activity.listView.setPullLoadEnable(false);
        else
            owner.activity.listView.setPullLoadEnable(true);

        if(result.users.size()>0)
            owner.activity.page = page + 1;
        
        if(owner.activity.adapter ==null || page == 1){
            owner.activity.users = result.users;
            owner.activity.adapter = new SportCardAdapter(owner.activity.activityContext, result.users);
            owner.activity.listView.setAdapter(owner.activity.adapter);
        }
        else{
            if(owner.activity.users!=null){
                owner.activity.users.addAll(result.users);
                owner.activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(String aErrCode, String aErrMsg) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.activity.activityContext, aErrMsg);
        owner.activity.stopRefreshing();
    }
}
