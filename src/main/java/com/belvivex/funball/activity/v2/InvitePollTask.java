/*
 * Self-rescheduling poll for UserInviteActivity. While the activity is not destroyed, it reloads
 * messages if an activity number and a current user exist. It then posts itself on the handler
 * again 20000 ms (20 seconds) later.
 */
package com.belvivex.funball.activity.v2;

import android.os.Handler;

import com.belvivex.funball.util.CommonUtil;

class InvitePollTask implements Runnable {

    final UserInviteActivity activity;
    private final Handler handler;

    InvitePollTask(UserInviteActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!activity.isDestroyed) {
            if (!CommonUtil.isNullOrEmpty(activity.activityNbr) && activity.currentUser != null) {
                activity.loadMessages();
            }

            // It reposts even when the load was skipped; once isDestroyed is true nothing reposts,
            // so the chain ends.
            handler.postDelayed(this, 20000);
        }
    }
}
