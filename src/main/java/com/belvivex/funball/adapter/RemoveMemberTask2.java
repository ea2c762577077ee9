/*
 * Sends a cancel-enrollment request for one member of the adapter's activity and gives
 * RemoveMemberCallback the row position to remove on success. The task passes itself as the last
 * argument.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.api.GatewayApi;

class RemoveMemberTask2 implements Runnable {
    final ActivityFeedAdapter outer;
    private final String memberId;
    private final int position;

    RemoveMemberTask2(ActivityFeedAdapter outer, String memberId, int position) {
        this.outer = outer;
        this.memberId = memberId;
        this.position = position;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().cancelEnroll(this.outer.activityNumber, memberId, new RemoveMemberCallback(this, this.position), this);
    }
}
