/*
 * Requests page 1, with size 3, of the circles created by the shown user, which PhotoLoadCallback
 * then places in the profile grid.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class PhotoLoadTask implements Runnable {

    final MyUserInfoActivity owner;

    PhotoLoadTask(MyUserInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().queryMyCreateCircleTeam(owner.userNbr, 1, 3, new PhotoLoadCallback(this), this);

    }

}
