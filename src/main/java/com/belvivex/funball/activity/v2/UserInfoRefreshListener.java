/*
 * Callback that reloads SimpleUserInfoActivity's messages through loadMessages each time onDone is
 * called.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.callback.Callback;

class UserInfoRefreshListener implements Callback {

    final SimpleUserInfoActivity activity;

    UserInfoRefreshListener(SimpleUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        activity.loadMessages();
    }
}
