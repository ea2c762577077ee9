/*
 * Applies one page of the teams the user created to MyTeamActivity. It ends the refresh, sets
 * pull-to-load from the total, advances currentPage on a non-empty page, rebuilds or extends the
 * list, and shows the empty view when nothing is held.
 */
package com.belvivex.funball.activity.mine;

import android.view.View;

import com.belvivex.funball.adapter.ActivityCompactAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.TeamList;
import com.belvivex.funball.util.DialogUtils;

class TeamLoadCallback extends ApiResponseHandler {

    private final int page;
    final TeamLoadTask owner;

    TeamLoadCallback(TeamLoadTask owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onResult(String result) {
        DialogUtils.dismissProgressDialog();
        owner.owner.onRefreshComplete();
        TeamList all = new TeamList();
        all.parseTeamVOs(result);
        owner.owner.total = all.totalRows;
        // With the requested page stored in currentPage, page 1 of size 10 and 4 rows gives 10 >=
        // 4, so pull-to-load is turned off.
        if (owner.owner.currentPage * owner.owner.pageSize >= owner.owner.total) {
            owner.owner.listView.setPullLoadEnable(false);
        } else {
            owner.owner.listView.setPullLoadEnable(true);
        }
        if (all.teams.size() > 0)
            owner.owner.currentPage = page + 1;
        // Page 1, or a missing adapter, starts over with a new ActivityCompactAdapter that shares
        // the parsed list; later pages append to that list and notify the adapter.
        if (owner.owner.adapter == null || page == 1) {
            owner.owner.items = all.teams;
            owner.owner.adapter = new ActivityCompactAdapter(owner.owner.activityContext, all.teams);
            owner.owner.listView.setAdapter(owner.owner.adapter);
        } else {
            if (owner.owner.items != null) {
                owner.owner.items.addAll(all.teams);
                owner.owner.adapter.notifyDataSetChanged();
            }
        }

        // The check covers the whole held list, so the empty view appears only when no page has
        // produced a team.
        if (owner.owner.items == null || owner.owner.items.size() == 0) {
            owner.owner.emptyView.setVisibility(View.VISIBLE);
        } else {
            owner.owner.emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.owner.activityContext, message);
        owner.owner.onRefreshComplete();
    }
}
