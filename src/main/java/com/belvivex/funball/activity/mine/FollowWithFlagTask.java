/*
 * Asks the gateway to add a fan relation between the shown user and the signed-in user, passing a
 * true flag, with FollowWithFlagCallback handling the reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class FollowWithFlagTask implements Runnable {

    final MyUserInfoActivity owner;

    FollowWithFlagTask(MyUserInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().addFans(owner.userNbr, owner.currentUser.userNbr, true, new FollowWithFlagCallback(this), this);
    }

}
