/*
 * Runnable that asks the share endpoint about the current user's activityNbr and passes the reply
 * to ShareWebCallback.
 */
package com.belvivex.funball.activity.v2;

class LoadShareWebTask implements Runnable {

    final ShareWebActivity activity;

    LoadShareWebTask(ShareWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        com.belvivex.funball.api.GatewayApi.getInstance().shareActivity(activity.currentUser.userNbr, activity.activityNbr, new ShareWebCallback(this), this);
    }
}
