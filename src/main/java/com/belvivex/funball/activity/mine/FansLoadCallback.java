/*
 * Applies one page of the user's recent fans to MyFansActivity. It ends the refresh, sets
 * pull-to-load from the total, advances the page, and then rebuilds or extends the list.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.adapter.ShopListAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.FansListResult;
import com.belvivex.funball.util.DialogUtils;

class FansLoadCallback extends ApiResponseHandler {

    private final int page;
    final FansLoadTask owner;

    FansLoadCallback(FansLoadTask owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onResult(String result) {
        DialogUtils.dismissProgressDialog();
        owner.owner.onRefreshComplete();
        FansListResult fansListResult = new FansListResult();
        fansListResult.parse(result);
        owner.owner.total = fansListResult.totalRows;
        // Pull-to-load stays on only while currentPage * pageSize is below the total. For example,
        // page 3 of size 10 with 30 fans gives 30 >= 30, so it is switched off.
        if (owner.owner.currentPage * owner.owner.pageSize >= owner.owner.total) {
            owner.owner.listView.setPullLoadEnable(false);
        } else {
            owner.owner.listView.setPullLoadEnable(true);
        }
        if (fansListResult.fans.size() > 0)
            owner.owner.currentPage = page + 1;
        // A first page, or a missing adapter, builds a fresh ShopListAdapter over the parsed fans;
        // later pages append to the list and notify the existing adapter.
        if (owner.owner.adapter == null || page == 1) {
            owner.owner.items = fansListResult.fans;
            owner.owner.adapter = new ShopListAdapter(owner.owner.activityContext, owner.owner.items);
            owner.owner.listView.setAdapter(owner.owner.adapter);
        } else {
            if (owner.owner.items != null) {
                owner.owner.items.addAll(fansListResult.fans);
                owner.owner.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(String code, String message) {
        // Errors still end the refresh, so the pull indicator does not stay shown.
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.owner.activityContext, message);
        owner.owner.onRefreshComplete();
    }
}
