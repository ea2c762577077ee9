package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class IntegralLoadTask implements Runnable {

    private final String userNbr;
    final MyIntegralActivity owner;

    IntegralLoadTask(MyIntegralActivity owner, String userNbr) {
        this.owner = owner;
        this.userNbr = userNbr;

    }

    @Override
    public void run() {
        GatewayApi.getInstance().personalIntegralDetail(owner.apiClient.userNbr, userNbr,
                new IntegralLoadCallback(this), this);
    }

}
