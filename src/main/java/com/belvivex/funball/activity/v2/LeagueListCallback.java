/*
 * Handles a page of the league list for MatchActivity. It dismisses the progress dialog, ends
 * loading and parses a PageListResult. It then records the total and sets pull-to-load. Page 1
 * rebuilds the adapter and item click listener; later pages are appended. Errors toast the message
 * and end loading.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.adapter.ActivityListAdapter2;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.PageListResult;
import com.belvivex.funball.util.DialogUtils;

class LeagueListCallback extends ApiResponseHandler {

    final LoadLeagueListTask task;
    private final int page;

    LeagueListCallback(LoadLeagueListTask task, int page) {
        this.task = task;
        this.page = page;
    }

    @Override
    public void onResult(String response) {
        DialogUtils.dismissProgressDialog();
        task.activity.onLoadFinished();
        PageListResult result = new PageListResult();
        result.parse(response);
        task.activity.totalCount = result.totalRows;
        // currentPage still holds the requested page; with pageSize 20 and 45 rows, page 2 gives
        // 40 < 45 and keeps pulling on, page 3 gives 60 >= 45 and turns it off.
        if (task.activity.currentPage * task.activity.pageSize >= task.activity.totalCount) {
            task.activity.listView.setPullLoadEnable(false);
        } else {
            task.activity.listView.setPullLoadEnable(true);
        }

        // Only a non-empty page advances currentPage, so an empty reply leaves it unchanged.
        if (result.list.size() > 0) {
            task.activity.currentPage = page + 1;
        }

        // The click listener is set only when the adapter is rebuilt; it reads matchList through
        // this callback's task at tap time, so appended rows are reachable too.
        if (task.activity.matchAdapter == null || page == 1) {
            task.activity.matchList = result.list;

            task.activity.matchAdapter = new ActivityListAdapter2(task.activity.activityContext, task.activity.matchList);
            task.activity.listView.setAdapter(task.activity.matchAdapter);
            task.activity.listView.setOnItemClickListener(new LeagueItemClickListener(this));
        } else {
            // Appends to the list the adapter was built with, then notifies it; a null list drops
            // the page.
            if (task.activity.matchList != null) {
                task.activity.matchList.addAll(result.list);
                task.activity.matchAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
        task.activity.onLoadFinished();
    }
}
