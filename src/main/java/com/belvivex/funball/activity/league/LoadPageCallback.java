/*
 * Appends one page of comments, requested by LoadPageTask, to the LeagueDetailActivity's league
 * and refreshes the comment list, ending the list's loading state on success and on failure.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.CommentListResult;
import com.belvivex.funball.util.DialogUtils;

class LoadPageCallback extends ApiResponseHandler {
  final LoadPageTask task;
  private final int pageIndex;

  LoadPageCallback(LoadPageTask task, int pageIndex) {
    this.task = task;
    this.pageIndex = pageIndex;
  }

  @Override
  public void onResult(String response) {
    DialogUtils.dismissProgressDialog();
    this.task.activity.stopListLoading();
    CommentListResult r = new CommentListResult();
    r.parse(response);
    // Pull-to-load stays on while pageIndex times pageSize is below commentCount, using the index
    // the task set; for example index 2, size 10 and 25 comments gives 20 < 25, so more can load.
    if (this.task.activity.pageIndex * this.task.activity.pageSize >= this.task.activity.league.commentCount)
      this.task.activity.listView.setPullLoadEnable(false);
    else
      this.task.activity.listView.setPullLoadEnable(true);
    // The index moves to the next page only when rows came back, so an empty page leaves the same
    // index to be asked for again.
    if (r.comments.size() > 0)
      this.task.activity.pageIndex = (this.pageIndex + 1);
    this.task.activity.league.comments.addAll(r.comments);
    this.task.activity.commentAdapter.notifyDataSetChanged();
  }

  @Override
  public void onError(String errorCode, String errorMsg) {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(this.task.activity.activityContext, errorMsg);
    this.task.activity.stopListLoading();
  }
}
