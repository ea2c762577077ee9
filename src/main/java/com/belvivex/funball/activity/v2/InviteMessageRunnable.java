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
        request.senderName = activity.currentUser.userName;
        request.content = content;
        request.senderNbr = activity.currentUser.userNbr;
        request.senderType = "PERSONAL";
        request.receiverType = "PERSONAL";
        request.receiverNbr = activity.province;
        request.contentType = "TEXT";
        request.groupNbr = activity.formattedAddress;
        GatewayApi.getInstance().sendMessage(request, new InviteMessageCallback(this), this);
    }
}
