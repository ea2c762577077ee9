/*
 * Runnable that requests one page of the user's APPOINT_BALL activities through
 * queryMyJoinActivitySituations, with CreatedListCallback handling the reply.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class LoadCreatedListTask implements Runnable {

    final MyCreateJoinActivity activity;
    private final int page;

    LoadCreatedListTask(MyCreateJoinActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        // Stores the page before the request, because the callback's pull-to-load test reads
        // pageIndex.
        activity.pageIndex = page;
        GatewayApi.getInstance().queryMyJoinActivitySituations(activity.currentUser.userNbr, "APPOINT_BALL", page, activity.pageSize,
                new CreatedListCallback(this, page), this);
    }
}
