/*
 * Requests page 1, with size 3, of the sports teams created by the shown user, and hands the reply
 * to a TeamListCallback.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class CircleLoadTask implements Runnable {

    final MyUserInfoActivity owner;

    CircleLoadTask(MyUserInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().queryMyCreateSportsTeam(owner.userNbr, 1, 3, new TeamListCallback(this), this);
    }

}
