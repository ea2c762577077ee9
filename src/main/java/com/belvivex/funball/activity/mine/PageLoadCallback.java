/*
 * Applies one page of teams to the activity reached through CircleFollowTask. It ends the refresh,
 * sets pull-to-load from the total rows, advances the page, rebuilds or extends the card list, and
 * shows the empty view when no teams are held.
 */
package com.belvivex.funball.activity.mine;

import android.view.View;

import com.belvivex.funball.adapter.ActivityCardAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.TeamList;
import com.belvivex.funball.util.DialogUtils;

class PageLoadCallback extends ApiResponseHandler {

    private final int page;
    final CircleFollowTask owner;

    PageLoadCallback(CircleFollowTask owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onResult(String result) {
        com.belvivex.funball.util.DialogUtils.dismissProgressDialog();
        owner.activity.onRefreshComplete();
        TeamList all = new TeamList();
        all.parseTeams(result);
        owner.activity.itemCount = all.totalRows;
        // With page 1, size 10 and 8 rows, 10 >= 8 switches pull-to-load off; with 15 rows it
        // stays on.
        if (owner.activity.currentPage * owner.activity.pageSize >= owner.activity.itemCount) {
            owner.activity.listView.setPullLoadEnable(false);
        } else {
            owner.activity.listView.setPullLoadEnable(true);
        }
        // An empty page leaves currentPage as it was, so the counter is not pushed past the last
        // page that had data.
        if (all.teams.size() > 0)
            owner.activity.currentPage = page + 1;
        // Page 1 replaces dataList with the parsed teams and a new ActivityCardAdapter; later
        // pages append in place and notify the adapter.
        if (owner.activity.adapter == null || page == 1) {
            owner.activity.dataList = all.teams;
            owner.activity.adapter = new ActivityCardAdapter(owner.activity.activityContext, owner.activity.dataList);
            owner.activity.listView.setAdapter(owner.activity.adapter);
        } else {
            if (owner.activity.dataList != null) {
                owner.activity.dataList.addAll(all.teams);
                owner.activity.adapter.notifyDataSetChanged();
            }
        }

        // The empty view reflects the whole held list, not just this page, so an empty later page
        // keeps the earlier rows visible.
        if (owner.activity.dataList == null || owner.activity.dataList.size() == 0) {
            owner.activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            owner.activity.emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(String code, String message) {
        com.belvivex.funball.util.DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.activity.activityContext, message);
        owner.activity.onRefreshComplete();
    }
}
