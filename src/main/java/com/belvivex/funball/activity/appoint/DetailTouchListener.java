/*
 * Switches whether contentList intercepts touches on the detail screen. A press turns interception
 * off so the touched view gets the gesture, and a release turns it back on.
 */
package com.belvivex.funball.activity.appoint;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {
  
  final AppointDetailActivity activity;

  DetailTouchListener(AppointDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Any other action, such as ACTION_MOVE or ACTION_CANCEL, leaves the interception setting
    // unchanged.
    switch (event.getAction()) {
      // 处理不同的触屏情况
      case MotionEvent.ACTION_UP:
        // 抬起时恢复拦截
        activity.contentList.setInterceptTouchEvent(true);
        break;
      case MotionEvent.ACTION_DOWN:
        // 按下时不拦截触摸事件
        activity.contentList.setInterceptTouchEvent(false);
        break;
    }
    // 如果返回为true，listview中的touch事件不会被处理
    return true;
  }
}
