/*
 * Requests one page of the ranking for the activity's integralMatchNbr, recording the requested
 * page on the activity first. IntegralRankCallback later advances that page when rows arrive.
 */
package com.belvivex.funball.activity.found;

import com.belvivex.funball.api.GatewayApi;

class LoadIntegralRankRunnable implements Runnable {
    final IntegralRankDetailActivity activity;
    private final int page;

    LoadIntegralRankRunnable(IntegralRankDetailActivity aActivity, int aPage) {
        activity = aActivity;
        page = aPage;
    }

    @Override
    public void run() {
        activity.page = page;
        GatewayApi.getInstance().integralRuleDetail(activity.integralMatchNbr,page,activity.pageSize,new IntegralRankCallback(this,page), this);
    }
}
