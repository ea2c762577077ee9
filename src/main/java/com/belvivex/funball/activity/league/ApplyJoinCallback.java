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
    Enrollment e = new Enrollment();
    e.state = "申请加入";
    e.summaryVO.nickName = this.task.activity.currentUser.nickName;
    e.summaryVO.headPic = this.task.activity.currentUser.headPic;
    e.summaryVO.sex = this.task.activity.currentUser.sex;
    e.summaryVO.realName = this.task.activity.currentUser.realName;
    e.parterNbr = this.task.activity.currentUser.parterNbr;
    e.applyTime = DateUtils.now();
    this.task.activity.league.enrollments.add(0, e);
    this.task.activity.commentAdapter.notifyDataSetChanged();
    if (this.task.activity.league.hasMemberLimit) {
      this.task.activity.memberCountText.setText(this.task.activity.getString(
          R.string.text_league_join_counter, new StringBuilder().append(
              this.task.activity.league.maxMembers).append("/").append(
              this.task.activity.league.enrollments.size()).toString()));
    } else
      this.task.activity.memberCountText.setText(this.task.activity.getString(
          R.string.text_league_join_counter, Integer.valueOf(this.task.activity.league.enrollments.size())));
  }

  @Override
  public void onError(String errCode, String message) {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(this.task.activity.activityContext, message);
  }
}
