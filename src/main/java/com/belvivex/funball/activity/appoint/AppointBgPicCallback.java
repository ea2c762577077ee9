/*
 * Handles the server reply that supplies a background picture. On success it reads the picture
 * path from the reply, opens AppointCreateActivity carrying the uuid and that path, and closes the
 * current screen. On error it only shows the server message. The progress dialog is dismissed
 * first in both cases.
 */
package com.belvivex.funball.activity.appoint;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AppointBgPicCallback extends ApiResponseHandler {

  final SubmitAppointTask outer;

  AppointBgPicCallback(SubmitAppointTask outer) {
    this.outer = outer;
  }

  @Override
  public void onResult(String result) {
    DialogUtils.dismissProgressDialog();
    try {
      JSONObject jsonObject = new JSONObject(result);
      // The reply must hold a D object with a cache object inside it. Only a JSONException from
      // unparsable text is caught, and in that case nothing is opened or finished.
      JSONObject desc = jsonObject.optJSONObject("D");
      JSONObject cache = desc.optJSONObject("cache");
      String bgPic = cache.optString("bgPic");
      Intent createIntent = new Intent(outer.activity.activityContext, AppointCreateActivity.class);
      createIntent.putExtra("uuid", outer.activity.uuid);
      createIntent.putExtra("bgPic", bgPic);
      // The same path is sent as both the full picture and the small picture.
      createIntent.putExtra("bgSmallPic", bgPic);
      outer.activity.startActivity(createIntent);
      // finish runs after startActivity, so the current screen is closed once the create screen
      // has been launched.
      outer.activity.finish();

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String errorCode, String errorMessage) {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(outer.activity.activityContext, errorMessage);
  }
}
