/*
 * Handles a tap on a message row. It clears that row's unread count, recomputes the total unread
 * count and saves it, then opens the user info screen for CHAT messages or the message screen for
 * any other key.
 */
package com.belvivex.funball.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.v2.SimpleUserInfoActivity;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.model.Message3;

class MessageListItemClickListener implements AdapterView.OnItemClickListener {

    final MessageListActivity activity;

    MessageListItemClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Message3 message = (Message3) activity.messages.get(position);

        // Mark the message as read
        message.notReadCount = "0";
        // Redraws the list so the cleared badge shows at once; counts are strings, so "0" is what
        // the sum below parses.
        activity.adapter.notifyDataSetChanged();

        // Sums notReadCount over all messages after this one was cleared; for example, counts "2",
        // "0" and "3" save "5".
        int count = 0;
        for (int i = 0; i < activity.messages.size(); i++) {
            count = count + Integer.parseInt(((Message3) activity.messages.get(i)).notReadCount);
        }
        UserPrefs.saveUnreadCount(count + "");

        if (message.key.equals("CHAT")) {
            // For chats the server is told this sender's messages are read before the screen
            // opens, and request code 10 comes back to the activity when that screen returns.
            activity.markMessagesRead(message.senderNbr);

            Intent intent = new Intent(activity.activityContext, SimpleUserInfoActivity.class);
            intent.putExtra("receiverNbr", message.senderNbr);
            intent.putExtra("messageVO", message);
            activity.startActivityForResult(intent, 10);
        } else {
            Intent intent = new Intent(activity.activityContext, MessageActivity.class);
            intent.putExtra("senderNbr", message.senderNbr);
            activity.startActivity(intent);
        }

    }
}
