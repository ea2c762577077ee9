/*
 * Stops the profile's scroll view from intercepting touches while a finger is down on this view,
 * and hands interception back when the finger lifts.
 */
package com.belvivex.funball.activity.mine;

import android.view.MotionEvent;
import android.view.View;

class ScrollInterceptTouchListener implements View.OnTouchListener {

    final MyUserInfoActivity owner;

    ScrollInterceptTouchListener(MyUserInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 让ScrollView本身不拦截任何touch事件
                owner.scrollView.setInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_UP:
                // 让ScrollView来决定是否需要拦截触摸事件
                owner.scrollView.setInterceptTouchEvent(true);
                break;

            // Moves and other actions leave the interception setting unchanged.
            default:
                break;
        }

        // Returning true consumes every event, so the view's own touch handling does not run.
        return true;
    }

};
