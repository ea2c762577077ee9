/*
 * Callback that reloads UserInviteActivity's messages through loadMessages whenever onDone is
 * called.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.callback.Callback;

class InviteRefreshListener implements Callback {

    final UserInviteActivity activity;

    InviteRefreshListener(UserInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        activity.loadMessages();
    }
}
