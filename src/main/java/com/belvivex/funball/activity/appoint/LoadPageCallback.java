/*
 * Handles one page of comments requested by LoadPageRunnable. It stops the list's loading state,
 * parses the comments and sets whether more can be pulled. It advances currentPage when the page
 * was not empty, then appends the comments to the loaded detail.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.CommentListResult;
import com.belvivex.funball.util.DialogUtils;

class LoadPageCallback extends ApiResponseHandler {

  final LoadPageRunnable parent;

  /**
   * The page that was requested. currentPage becomes page + 1 only when that page returned
   * comments.
   */
  private final int page;

  LoadPageCallback(LoadPageRunnable parent, int page) {
    this.parent = parent;
    this.page = page;
  }

  @Override
  public void onResult(String result) {
    DialogUtils.dismissProgressDialog();
    parent.activity.stopListLoading();
    CommentListResult holder = new CommentListResult();
    holder.parse(result);
    // The check uses currentPage before it is advanced. For example, page 2 with pageSize 10
    // covers 20 comments, so commentSize 18 turns loading off and commentSize 25 turns it on.
    if (parent.activity.currentPage * parent.activity.pageSize >= parent.activity.appoint.commentSize) {
      parent.activity.contentList.setPullLoadEnable(false);
    } else {
      parent.activity.contentList.setPullLoadEnable(true);
    }
    if (holder.comments.size() > 0) {
      parent.activity.currentPage = page + 1;
    }
    parent.activity.appoint.comments.addAll(holder.comments);
    parent.activity.detailAdapter.notifyDataSetChanged();
  }

  @Override
  public void onError(String errorCode, String errorMessage) {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(parent.activity.activityContext, errorMessage);
    parent.activity.stopListLoading();
  }
}
