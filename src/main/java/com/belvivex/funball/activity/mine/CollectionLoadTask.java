/*
 * Loads one page of the user's collected activities, first recording the requested page on the
 * activity so the callback's paging check sees it.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;

class CollectionLoadTask implements Runnable {

    private final int page;
    final MyCollectionActivity owner;

    CollectionLoadTask(MyCollectionActivity owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void run() {
        owner.currentPage = page;
        GatewayApi.getInstance().myCollectActivity(owner.userInfo.userNbr, page, owner.pageSize,
                new CollectionLoadCallback(this, page), this);
    }

}
