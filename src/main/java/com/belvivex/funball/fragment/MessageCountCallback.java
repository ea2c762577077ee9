package com.belvivex.funball.fragment;

import android.view.View;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class MessageCountCallback extends ApiResponseHandler {
  final MessageCountRunnable task;

  MessageCountCallback(MessageCountRunnable task) {
    this.task = task;
  }

  @Override
  public void onResult(String result) {
    try {
      JSONObject jo = new JSONObject(result);
      JSONObject jo1 = jo.optJSONObject("D");
      task.fragment.messageCount = jo1.optInt("messageCount");
      UserPrefs.saveUnreadCount(task.fragment.messageCount+"");
      if (task.fragment.messageCount == 0) {
        task.fragment.redDot.setVisibility(View.GONE);
      } else {
        task.fragment.redDot.setVisibility(View.VISIBLE);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String errCode, String errMsg) {
    DialogUtils.showToastText(task.fragment.activity, errMsg);
  }
}
