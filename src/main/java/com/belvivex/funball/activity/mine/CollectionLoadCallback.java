/*
 * Applies one page of the user's collected activities to MyCollectionActivity. It ends the
 * refresh, switches pull-to-load on or off from the total row count, advances the page counter,
 * and then either rebuilds the list or extends it.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.adapter.ActivityListAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.ActivityListResponse;
import com.belvivex.funball.util.DialogUtils;

class CollectionLoadCallback extends ApiResponseHandler {

    private final int page;
    final CollectionLoadTask owner;

    CollectionLoadCallback(CollectionLoadTask owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onResult(String result) {
        DialogUtils.dismissProgressDialog();
        owner.owner.onRefreshComplete();
        ActivityListResponse activityList = new ActivityListResponse();
        activityList.parseActivities(result);
        owner.owner.itemCount = activityList.totalRows;
        // CollectionLoadTask set currentPage to the requested page before the call, so this asks
        // whether the pages loaded so far cover the total. For example, page 2 of size 10 with 25
        // rows gives 20 < 25, so pull-to-load stays on.
        if (owner.owner.currentPage * owner.owner.pageSize >= owner.owner.itemCount) {
            owner.owner.listView.setPullLoadEnable(false);
        } else {
            owner.owner.listView.setPullLoadEnable(true);
        }
        // Only a non-empty page moves currentPage past the requested page.
        if (activityList.activities.size() > 0)
            owner.owner.currentPage = page + 1;
        // Page 1, or a missing adapter, replaces the list and the adapter; later pages are
        // appended to the existing list in place.
        if (owner.owner.adapter == null || page == 1) {
            owner.owner.dataList = activityList.activities;
            owner.owner.adapter = new ActivityListAdapter(owner.owner.activityContext, owner.owner.dataList);
            owner.owner.listView.setAdapter(owner.owner.adapter);
        } else {
            if (owner.owner.dataList != null) {
                owner.owner.dataList.addAll(activityList.activities);
                owner.owner.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.owner.activityContext, message);
        owner.owner.onRefreshComplete();
    }

}
