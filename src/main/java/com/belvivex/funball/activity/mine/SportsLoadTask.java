/*
 * Requests the sports types of the activity's user, with SportsLoadCallback putting them on the
 * list.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class SportsLoadTask implements Runnable {

    final MyIntegralSportListActivity owner;

    SportsLoadTask(MyIntegralSportListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().userSportsTypes(owner.userInfo.userNbr, new SportsLoadCallback(this), this);
    }
}
