/*
 * Builds a text chat request from the current user to receiverNbr, with both sides marked as
 * personal and the user's nickname as title. It sends the request, and SendMessageCallback reloads
 * messages after success.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.model.ChatMessageRequest;

class SendMessageTask implements Runnable {

    final SimpleUserInfoActivity activity;
    private final String content;

    SendMessageTask(SimpleUserInfoActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        ChatMessageRequest req = new ChatMessageRequest();
        // currentUser must be non-null, since its nickname and number fill the request.
        req.title = activity.currentUser.nickName;
        req.content = content;
        req.senderNbr = activity.currentUser.userNbr;
        req.receiverParterType = "PERSONAL";
        req.senderParterType = "PERSONAL";
        req.receiverNbr = activity.receiverNbr;
        req.messageTypeNbr = "TEXT";
        com.belvivex.funball.api.GatewayApi.getInstance().sendMessage(req, new SendMessageCallback(this), this);
    }
}
