/*
 * Asks the gateway to delete the fan relation between the shown user and the signed-in user, with
 * UnfollowCallback handling the reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class UnfollowTask implements Runnable {

    final MyUserInfoActivity owner;

    UnfollowTask(MyUserInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().deleteFans(owner.userNbr, owner.currentUser.userNbr, new UnfollowCallback(this), this);

    }
}
