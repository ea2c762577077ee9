/*
 * Sends one message deletion: run passes the sender number, the signed-in user's userNbr, a
 * MessageDeleteCallback carrying the row position, and the task itself to
 * GatewayApi.removeMessage.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.api.GatewayApi;

class MessageDeleteTask
    implements Runnable
{

    final MessageListAdapter adapter;
    private final String senderNbr;
    private final int position;

    MessageDeleteTask(MessageListAdapter messagelistadapter, String s, int i)
    {
        adapter = messagelistadapter;
        senderNbr = s;
        position = i;
    }

    @Override
    public void run()
    {
        GatewayApi.getInstance().removeMessage(senderNbr, adapter.userInfo.userNbr, new MessageDeleteCallback(this, position), this);
    }
}
