/*
 * Shows a league's final standings on LeagueResultActivity from the prize result reply, parsed
 * into a WinnerInfo stored on the activity. With four or more winners the four-place section is
 * made visible, and the first four entries fill the champion, second, third and fourth rows with
 * nickname, score and head picture. With fewer, only the other section is revealed and no names
 * are filled. On error the dialog is dismissed and the message shown.
 */
package com.belvivex.funball.activity.league;

import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.WinnerInfo;
import com.belvivex.funball.model.ActivityWinner;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

class LoadResultCallback extends ApiResponseHandler {
  final LoadResultTask task;

  LoadResultCallback(LoadResultTask task) {
    this.task = task;
  }

  @Override
  public void onResult(String response) {
    DialogUtils.dismissProgressDialog();
    this.task.activity.winner = new WinnerInfo();
    this.task.activity.winner.parse(response);
    // Entries past the fourth are ignored, and a list of three still goes to the else branch, so
    // the rows are only filled when all four places exist.
    if (this.task.activity.winner.winners.size() >= 4) {
      this.task.activity.findViewById(R.id.section_four).setVisibility(View.VISIBLE);
      ActivityWinner activityWinner = (ActivityWinner)this.task.activity.winner.winners.get(0);
      // A null entry leaves that row as laid out while the other places are still filled.
      if (activityWinner != null) {
        this.task.activity.champion.setText(activityWinner.nickName);
        // The score string resource is formatted with the winner's integral value.
        this.task.activity.champineText.setText(this.task.activity.getString(R.string.score,
            activityWinner.integral));
        // The head picture field holds a path that is appended to a fixed host prefix before the
        // image is loaded into the logo view.
        ImageLoader2.displayImage(this.task.activity.activityContext, "http://www.ballclub.example/" + activityWinner.headPic, this.task.activity.championLogo);
      }
      activityWinner = (ActivityWinner)this.task.activity.winner.winners.get(1);
      if (activityWinner != null) {
        this.task.activity.second.setText(activityWinner.nickName);
        this.task.activity.secondText.setText(this.task.activity.getString(R.string.score,
            activityWinner.integral));
        ImageLoader2.displayImage(this.task.activity.activityContext, "http://www.ballclub.example/" + activityWinner.headPic, this.task.activity.secondLogo);
      }
      activityWinner = (ActivityWinner)this.task.activity.winner.winners.get(2);
      if (activityWinner != null) {
        this.task.activity.third.setText(activityWinner.nickName);
        this.task.activity.thirdText.setText(this.task.activity.getString(R.string.score,
            activityWinner.integral));
        ImageLoader2.displayImage(this.task.activity.activityContext, "http://www.ballclub.example/" + activityWinner.headPic, this.task.activity.thirdLogo);
      }
      activityWinner = (ActivityWinner)this.task.activity.winner.winners.get(3);
      if (activityWinner != null) {
        this.task.activity.fourth.setText(activityWinner.nickName);
        this.task.activity.fourtText.setText(this.task.activity.getString(R.string.score,
            activityWinner.integral));
        ImageLoader2.displayImage(this.task.activity.activityContext, "http://www.ballclub.example/" + activityWinner.headPic, this.task.activity.fourLogo);
      }
    } else {
      // Fewer than four winners, including none, reveals this section and leaves every winner view
      // empty.
      this.task.activity.findViewById(R.id.section_three).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onError(String errCode, String errMsg) {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(this.task.activity.activityContext, errMsg);
  }
}
