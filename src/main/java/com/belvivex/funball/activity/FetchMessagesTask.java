/*
 * Runnable that asks GatewayApi for the current user's message list and routes the reply to
 * FetchMessagesCallback, which fills the owning activity's list.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.api.GatewayApi;

class FetchMessagesTask implements Runnable {

    final MessageListActivity activity;

    FetchMessagesTask(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().messageList(activity.user.userNbr, new FetchMessagesCallback(this), this);
    }
}
