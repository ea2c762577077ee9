/*
 * Handles one page of the activity list for MyCreateJoinActivity. It first closes the progress
 * dialog and the loading state, then parses the activities and records the total row count. It
 * sets pull-to-load from that count. Page 1 replaces the list, and later pages are appended to it.
 * Finally it shows or hides the empty text. On error it only closes the dialog, shows the message
 * as a toast and ends loading.
 */
package com.belvivex.funball.activity.v2;

import android.view.View;

import com.belvivex.funball.adapter.ActivityAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.ActivityListResponse;
import com.belvivex.funball.util.DialogUtils;

class CreatedListCallback extends ApiResponseHandler {

    final LoadCreatedListTask task;
    private final int page;

    CreatedListCallback(LoadCreatedListTask task, int page) {
        this.task = task;
        this.page = page;
    }

    @Override
    public void onResult(String response) {
        DialogUtils.dismissProgressDialog();
        task.activity.finishLoading();
        ActivityListResponse result = new ActivityListResponse();
        result.parseActivities(response);
        task.activity.totalRows = result.totalRows;
        // pageIndex still holds the requested page here, because the task set it and it is only
        // advanced below; with pageSize 10 and 25 rows, page 2 gives 20 < 25 and keeps pulling on,
        // page 3 gives 30 >= 25 and turns it off.
        if (task.activity.pageIndex * task.activity.pageSize >= task.activity.totalRows) {
            task.activity.listView.setPullLoadEnable(false);
        } else {
            task.activity.listView.setPullLoadEnable(true);
        }

        // Advances only when rows came back, so an empty page leaves pageIndex at the page just
        // requested.
        if (result.activities.size() > 0) {
            task.activity.pageIndex = page + 1;
        }

        // A missing adapter or page 1 rebuilds everything; items and the new adapter are given the
        // same list object.
        if (task.activity.adapter == null || page == 1) {
            task.activity.items = result.activities;
            task.activity.adapter = new ActivityAdapter(task.activity.activityContext, result.activities);
            task.activity.listView.setAdapter(task.activity.adapter);
        } else {
            // Later pages append to items and notify the existing adapter; if items is null the
            // page is dropped.
            if (task.activity.items != null) {
                task.activity.items.addAll(result.activities);
                task.activity.adapter.notifyDataSetChanged();
            }
        }

        // Empty text shows when nothing is held after the merge, including a first page with no
        // rows.
        if (task.activity.items == null || task.activity.items.size() == 0) {
            task.activity.emptyText.setVisibility(View.VISIBLE);
        } else {
            task.activity.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
        task.activity.finishLoading();
    }
}
