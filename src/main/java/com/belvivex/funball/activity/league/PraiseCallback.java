/*
 * Applies the reply to a praise request on LeagueDetailActivity. It reads from the reply's D
 * object whether the current user now praises the league and the new praise count. It then sets
 * the icon to match, shows the count, and stores both on the league.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseCallback extends ApiResponseHandler {
  final PraiseTask task;

  PraiseCallback(PraiseTask task) {
    this.task = task;
  }

  @Override
  public void onResult(String response) {
    try {
      JSONObject data = new JSONObject(response).optJSONObject("D");
      boolean isCurrentUserPraise = data.optBoolean("isCurrentUserPraise");
      int praiseNum = data.optInt("praiseNum");
      // The praised drawable is shown only when the returned flag is true.
      if (!isCurrentUserPraise)
        this.task.activity.praiseIcon.setBackgroundResource(R.drawable.good_off);
      else
        this.task.activity.praiseIcon.setBackgroundResource(R.drawable.good);
      this.task.activity.signupCountText.setText(String.valueOf(praiseNum));
      this.task.activity.league.praiseNum = praiseNum;
      // canPraise is the inverse of the flag, so a user who has praised can no longer praise; a
      // missing key reads as false and a missing count as 0.
      this.task.activity.league.canPraise = (!isCurrentUserPraise);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String errCode, String message) {
    DialogUtils.showToastText(this.task.activity.activityContext, message);
  }
}
