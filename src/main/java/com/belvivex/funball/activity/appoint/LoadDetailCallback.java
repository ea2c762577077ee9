/*
 * Handles the activity detail reply. It parses the text into a new ActivityDetail2 stored on the
 * activity, then calls showAppointInfo.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.ActivityDetail2;
import com.belvivex.funball.util.DialogUtils;

class LoadDetailCallback extends ApiResponseHandler {

  final LoadDetailRunnable parent;

  LoadDetailCallback(LoadDetailRunnable parent) {
    this.parent = parent;
  }

  @Override
  public void onResult(String result) {
    DialogUtils.dismissProgressDialog();
    parent.activity.appoint = new ActivityDetail2();
    parent.activity.appoint.parse(result);
    parent.activity.showAppointInfo();
    // If the first page can already hold every comment, pull-to-load-more is turned off. For
    // example, pageSize 10 with commentSize 7 turns it off, while commentSize 12 leaves it
    // unchanged.
    if (parent.activity.pageSize >= parent.activity.appoint.commentSize) {
      parent.activity.contentList.setPullLoadEnable(false);
    }
  }

  @Override
  public void onError(String errorCode, String errorMessage) {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(parent.activity.activityContext, errorMessage);
  }
}
