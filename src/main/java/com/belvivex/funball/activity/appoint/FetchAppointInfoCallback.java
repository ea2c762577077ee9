/*
 * Handles the reply to the edit-detail query started by FetchAppointInfoRunnable. On success it
 * parses the text into a new AppointballResult, copies its uuid and both background pictures into
 * the activity, then calls fillForm. On error it shows the server message.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.AppointballResult;
import com.belvivex.funball.util.DialogUtils;

class FetchAppointInfoCallback extends ApiResponseHandler {

  final FetchAppointInfoRunnable parent;

  FetchAppointInfoCallback(FetchAppointInfoRunnable parent) {
    this.parent = parent;
  }

  @Override
  public void onResult(String result) {
    DialogUtils.dismissProgressDialog();
    // A new holder replaces any earlier one. The fields are copied before fillForm runs.
    parent.activity.detailHolder = new AppointballResult();
    parent.activity.detailHolder.parse(result);
    parent.activity.uuid = parent.activity.detailHolder.info.uuid;
    parent.activity.bgPic = parent.activity.detailHolder.info.bgPic;
    parent.activity.bgSmallPic = parent.activity.detailHolder.info.bgSmallPic;
    parent.activity.fillForm();
  }

  @Override
  public void onError(String errorCode, String errorMessage) {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(parent.activity.activityContext, errorMessage);
  }
}
