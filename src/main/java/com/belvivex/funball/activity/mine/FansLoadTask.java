/*
 * Requests one page of the user's recent fans, first storing the page as currentPage so
 * FansLoadCallback can compare the pages loaded against the total.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class FansLoadTask implements Runnable {

    private final int page;
    final MyFansActivity owner;

    FansLoadTask(MyFansActivity owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void run() {
        owner.currentPage = page;
        GatewayApi.getInstance().queryRecentlyFansList(owner.userInfo.userNbr, page, owner.pageSize,
                new FansLoadCallback(this, page), this);
    }

}
