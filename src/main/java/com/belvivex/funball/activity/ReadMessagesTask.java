/*
 * Runnable that reports to the server, through GatewayApi, that one sender's messages to the
 * current user are read. The sender number is fixed at construction, and the reply goes to
 * ReadMessagesCallback.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.api.GatewayApi;

class ReadMessagesTask implements Runnable {

    final MessageListActivity activity;

    private final String senderNbr;

    ReadMessagesTask(MessageListActivity activity, String senderNbr) {
        this.activity = activity;
        this.senderNbr = senderNbr;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyMessageIsRead(senderNbr, activity.user.userNbr,
                new ReadMessagesCallback(this), this);
    }
}
