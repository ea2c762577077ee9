/*
 * Runnable that fetches the messages between the current user and receiverNbr through
 * messageListByTime. It passes empty strings for the two remaining arguments and hands the reply
 * to UserActivitiesCallback.
 */
package com.belvivex.funball.activity.v2;

class LoadUserActivitiesTask2 implements Runnable {

    final SimpleUserInfoActivity activity;

    LoadUserActivitiesTask2(SimpleUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        com.belvivex.funball.api.GatewayApi.getInstance().messageListByTime(activity.currentUser.userNbr, activity.receiverNbr, "", "", new UserActivitiesCallback(this), this);
    }
}
