package com.belvivex.funball.activity;

import com.belvivex.funball.api.GatewayApi;

class ReadMessagesTask implements Runnable {

    final MessageListActivity activity;

    private final String uuid;

    ReadMessagesTask(MessageListActivity activity, String uuid) {
        this.activity = activity;
        this.uuid = uuid;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyMessageIsRead(uuid, activity.messageStore.userNbr,
                new ReadMessagesCallback(this), this);
    }
}
