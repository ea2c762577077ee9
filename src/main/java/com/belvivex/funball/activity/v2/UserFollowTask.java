/*
 * Runnable that calls modifyMessageIsRead with the given userId and the current user's number. It
 * hands the reply to UserFollowCallback, which ignores it.
 */
package com.belvivex.funball.activity.v2;

class UserFollowTask implements Runnable {

    final SimpleUserInfoActivity activity;
    private final String userId;

    UserFollowTask(SimpleUserInfoActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run() {
        com.belvivex.funball.api.GatewayApi.getInstance().modifyMessageIsRead(userId, activity.currentUser.userNbr, new UserFollowCallback(this), this);
    }
}
