/*
 * Handles the enrollment reply. On success it shows the waiting label on the sign-up button and in
 * a toast, and it sets canJoin to false. It also puts a local Enrollment built from the current
 * user's profile at the head of the participant list, then refreshes the list and the joined
 * count. On error it only dismisses the dialog and shows the message.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;

class JoinAppointCallback extends ApiResponseHandler {

  final JoinAppointRunnable parent;

  JoinAppointCallback(JoinAppointRunnable parent) {
    this.parent = parent;
  }

  @Override
  public void onResult(String result) {
    DialogUtils.dismissProgressDialog();
    parent.activity.signUpButton.setText(R.string.label_enroll_waiting);
    DialogUtils.showToast(parent.activity.activityContext, R.string.label_enroll_waiting);
    // canJoin is cleared only on success; after an error it keeps its previous value.
    parent.activity.canJoin = false;
    Enrollment enrollment = new Enrollment();
    // The entry gets a fixed state string and the current time as its apply time, so it can be
    // shown without reloading the detail.
    enrollment.state = "\u7533\u8bf7\u52a0\u5165";
    enrollment.summaryVO.nickName = parent.activity.currentUser.nickName;
    enrollment.summaryVO.pic = parent.activity.currentUser.headPic;
    enrollment.summaryVO.sign = parent.activity.currentUser.sign;
    enrollment.summaryVO.phoneNo = parent.activity.currentUser.mobile;
    enrollment.parterNbr = parent.activity.currentUser.userNbr;
    enrollment.applyTime = DateUtils.now();
    // Index 0 puts the new entry first. The count shown below is the list size after the insert;
    // for example, 3 existing entries plus this one gives 4.
    parent.activity.appoint.parters.add(0, enrollment);
    parent.activity.detailAdapter.notifyDataSetChanged();
    parent.activity.participantCountText.setText(parent.activity.getString(R.string.text_joined_user_count,
        parent.activity.appoint.parters.size()));
  }

  @Override
  public void onError(String errorCode, String errorMessage) {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(parent.activity.activityContext, errorMessage);
  }
}
