/*
 * Builds a person-to-person TEXT message from the current user to the activity creator, tied to
 * the current activity number, and sends it through the gateway; InviteMessageCallback refreshes
 * the list afterwards.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.ChatMessageRequest;

class InviteMessageRunnable implements Runnable {
    final InviteInfoActivity activity;
    private final String content;

    InviteMessageRunnable(InviteInfoActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        ChatMessageRequest request = new ChatMessageRequest();
        // The sender's nickname is sent as the title, the field InviteListCallback compares with
        // the system title when filtering.
        request.title = activity.currentUser.nickName;
        request.content = content;
        request.senderNbr = activity.currentUser.userNbr;
        request.senderParterType = "PERSONAL";
        request.receiverParterType = "PERSONAL";
        request.receiverNbr = activity.creatorNbr;
        request.messageTypeNbr = "TEXT";
        request.activityNbr = activity.activityNbr;
        GatewayApi.getInstance().sendMessage(request, new InviteMessageCallback(this), this);
    }
}
