/*
 * Checks the fan relation between the shown user and the signed-in user, with the reply going to
 * FollowCallback.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class FollowTask implements Runnable {
    final MyUserInfoActivity owner;

    FollowTask(MyUserInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().checkIsFans(owner.userNbr, owner.currentUser.userNbr, new FollowCallback(this), this);

    }
}
