/*
 * Handles the server reply to a join request sent by ApplyJoinTask, reading and changing state on
 * the LeagueDetailActivity reached through the task. On success it dismisses the progress dialog
 * and switches the action button to its cancel-application label. It then adds a local Enrollment
 * for the current user at the head of the league's member list, so the list and counter update
 * without a reload. On error it only dismisses the dialog and shows the server message.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;

class ApplyJoinCallback extends ApiResponseHandler {
  final ApplyJoinTask task;

  ApplyJoinCallback(ApplyJoinTask task) {
    this.task = task;
  }

  @Override
  public void onResult(String response) {
    DialogUtils.dismissProgressDialog();
    this.task.activity.actionButton.setText(R.string.text_button_cancel_apply);
    DialogUtils.showToast(this.task.activity.activityContext,
        R.string.message_join_application_has_done);
    this.task.activity.joined = false;
    // The entry is built from the cached current user, not from the response, which is never
    // parsed; the nickname fills both nickName and name, and the state is a fixed literal.
    Enrollment enrollment = new Enrollment();
    enrollment.state = "申请加入";
    enrollment.summaryVO.nickName = this.task.activity.currentUser.nickName;
    enrollment.summaryVO.pic = this.task.activity.currentUser.headPic;
    enrollment.summaryVO.gender = this.task.activity.currentUser.gender;
    enrollment.summaryVO.name = this.task.activity.currentUser.nickName;
    enrollment.parterNbr = this.task.activity.currentUser.userNbr;
    enrollment.applyTime = DateUtils.now();
    // Index 0 puts the new applicant first; notifyDataSetChanged is needed because the list is
    // changed in place.
    this.task.activity.league.members.add(0, enrollment);
    this.task.activity.commentAdapter.notifyDataSetChanged();
    // With a limit the counter is built as limit, slash, member count, so limit 16 with 5 members
    // gives "16/5"; a limit of 0 shows only the count.
    if (this.task.activity.league.signLimit != 0) {
      this.task.activity.memberCountText.setText(this.task.activity.getString(
          R.string.text_league_join_counter, this.task.activity.league.signLimit + "/" + this.task.activity.league.members.size()));
    } else
      this.task.activity.memberCountText.setText(this.task.activity.getString(
          R.string.text_league_join_counter, this.task.activity.league.members.size()));
  }

  @Override
  public void onError(String errCode, String message) {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(this.task.activity.activityContext, message);
  }
}
