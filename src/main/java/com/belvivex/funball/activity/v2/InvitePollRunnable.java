/*
 * Reloads the invite chat every 20 seconds by re-posting itself on the given handler. Once the
 * screen is marked destroyed it neither loads nor re-posts, which ends the loop.
 */
package com.belvivex.funball.activity.v2;

import android.os.Handler;

class InvitePollRunnable implements Runnable {
    final InviteInfoActivity activity;
    private final Handler handler;

    InvitePollRunnable(InviteInfoActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!activity.destroyed) {
            activity.loadMessages();
            handler.postDelayed(this, 20000L);
        }
    }
}
