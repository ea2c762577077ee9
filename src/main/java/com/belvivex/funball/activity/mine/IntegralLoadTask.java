/*
 * Requests the points detail of the activity's user for the one sports type given at construction,
 * with IntegralLoadCallback filling the list.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class IntegralLoadTask implements Runnable {

    private final String sportsType;
    final MyIntegralActivity owner;

    IntegralLoadTask(MyIntegralActivity owner, String sportsType) {
        this.owner = owner;
        this.sportsType = sportsType;

    }

    @Override
    public void run() {
        GatewayApi.getInstance().personalIntegralDetail(owner.userInfo.userNbr, sportsType,
                new IntegralLoadCallback(this), this);
    }

}
