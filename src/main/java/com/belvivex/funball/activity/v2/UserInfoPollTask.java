/*
 * Self-rescheduling poll for SimpleUserInfoActivity. While the activity lives, it reloads messages
 * when receiverNbr is set and a current user exists. It then reposts itself 20000 ms (20 seconds)
 * later on the given handler.
 */
package com.belvivex.funball.activity.v2;

import android.os.Handler;

import com.belvivex.funball.util.CommonUtil;

class UserInfoPollTask implements Runnable {

    final SimpleUserInfoActivity activity;
    private final Handler handler;

    UserInfoPollTask(SimpleUserInfoActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!activity.isDestroyed) {
            if (!CommonUtil.isNullOrEmpty(activity.receiverNbr) && activity.currentUser != null) {
                activity.loadMessages();
            }

            // Reposts even after a skipped load; once isDestroyed is true, nothing reposts and
            // polling stops.
            handler.postDelayed(this, 20000);
        }
    }
}
