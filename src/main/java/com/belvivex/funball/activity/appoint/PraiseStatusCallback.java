/*
 * Handles the praise reply for the detail screen. It reads isCurrentUserPraise and praiseNum from
 * the D object, sets the praise icon, shows the count in shareCountText and stores both values on
 * the loaded detail. On error it only shows a toast; this class never dismisses a progress dialog.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseStatusCallback  extends ApiResponseHandler {

  final PraiseStatusRunnable parent;

  PraiseStatusCallback(PraiseStatusRunnable parent) {
    this.parent = parent;
  }

  @Override
  public void onResult(String result) {
    try {
      JSONObject jsonObject = new JSONObject(result);
      JSONObject desc = jsonObject.optJSONObject("D");
      // The reply must contain a D object. If a key is absent, optBoolean gives false and optInt
      // gives 0.
      boolean isPraised = desc.optBoolean("isCurrentUserPraise");
      int praiseNum = desc.optInt("praiseNum");
      // When isCurrentUserPraise is false, the on drawable is shown and userPraised is stored as
      // true. When it is true, the plain drawable is shown and userPraised is stored as false.
      if (!isPraised) {
        parent.activity.favoriteIcon.setBackgroundResource(R.drawable.btn_action_praise_on);
      } else {
        parent.activity.favoriteIcon.setBackgroundResource(R.drawable.btn_action_praise);
      }
      parent.activity.shareCountText.setText(String.valueOf(praiseNum));
      parent.activity.appoint.praiseNum = praiseNum;
      parent.activity.appoint.userPraised = !isPraised;
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String errorCode, String errorMessage) {
    DialogUtils.showToastText(parent.activity.activityContext, errorMessage);
  }
}
