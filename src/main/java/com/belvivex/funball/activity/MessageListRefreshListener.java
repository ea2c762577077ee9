/*
 * Callback that reloads the message list through MessageListActivity.loadData each time onDone
 * fires.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.callback.Callback;

class MessageListRefreshListener implements Callback {

    final MessageListActivity activity;

    MessageListRefreshListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        activity.loadData();
    }
}
