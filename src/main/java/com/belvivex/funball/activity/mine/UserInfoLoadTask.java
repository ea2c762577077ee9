/*
 * Requests the detailed profile of the user shown on the screen, with UserInfoLoadCallback binding
 * the reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class UserInfoLoadTask implements Runnable {

    final MyUserInfoActivity owner;

    UserInfoLoadTask(MyUserInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().moreUserDetail(owner.userNbr, new UserInfoLoadCallback(this), this);

    }

}
