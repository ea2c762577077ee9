/*
 * Runnable that queries the current user's match for the activity's sports type and hands the
 * response to InviteLoadCallback.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class LoadInviteTask implements Runnable {

    final UserInviteActivity activity;

    LoadInviteTask(UserInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().queryUserMatch(activity.currentUser.userNbr, activity.sportsTypeNbr, new InviteLoadCallback(this), this);
    }
}
