/*
 * Runnable that requests one page of the user's APPOINT_BALL activities through
 * queryMyCreateActivitySituations, with JoinedListCallback handling the reply.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;

class LoadJoinedListTask implements Runnable {

    final MyCreateJoinActivity activity;
    private final int page;

    LoadJoinedListTask(MyCreateJoinActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        // pageIndex is set first so the callback compares the requested page against the total.
        activity.pageIndex = page;
        GatewayApi.getInstance().queryMyCreateActivitySituations(activity.currentUser.userNbr, "APPOINT_BALL", page, activity.pageSize,
                new JoinedListCallback(this, page), this);
    }
}
