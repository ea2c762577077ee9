/*
 * Runnable that queries the details of the user named by receiverNbr and passes the reply to
 * UserProfileCallback.
 */
package com.belvivex.funball.activity.v2;

class LoadUserProfileTask implements Runnable {

    final SimpleUserInfoActivity activity;

    LoadUserProfileTask(SimpleUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        com.belvivex.funball.api.GatewayApi.getInstance().queryUserDetail(activity.receiverNbr, new UserProfileCallback(this), this);
    }
}
