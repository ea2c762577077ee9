/*
 * Binds Message3 entries to swipeable rows in MessageListActivity, each with an avatar, title,
 * content, time since last update, unread badge and a delete button in the swipe menu. Tapping
 * delete goes from MessageClickListener to deleteMessage, then MessageDeleteTask and
 * MessageDeleteCallback, which removes the row from items on success. items and activity are
 * package-visible so those helpers can change the list and close the activity's swipe menus.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.MessageListActivity;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.Message3;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter
  extends ArrayAdapter
{

    ArrayList items;
    UserInfo userInfo;
    MessageListActivity activity;
    /**
     * Width in pixels given to each row's delete button, supplied by the activity.
     */
    private int itemWidth;

    public MessageListAdapter(MessageListActivity messagelistactivity, List list, int i)
    {
        super(messagelistactivity, 1, list);
        items = (ArrayList)list;
        userInfo = UserSession.getInstance().loadState();
        activity = messagelistactivity;
        itemWidth = i;
    }

    /**
     * Runs the task on the calling thread; i is the row position that the callback removes on
     * success.
     */
    final void deleteMessage(String s, int i)
    {
        MessageDeleteTask delete = new MessageDeleteTask(this, s, i);
        delete.run();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup)
    {
        if (view == null)
        {
            view = View.inflate(getContext(), R.layout.item_message_swipe, null);
        }
        Message3 message = (Message3)getItem(position);
        ImageView messageIcon =  ViewHolder.getCachedView(view, R.id.item_avatar);
        TextView titleView = ViewHolder.getCachedView(view, R.id.item_title);
        TextView contentView = ViewHolder.getCachedView(view, R.id.item_content);
        TextView timeView = ViewHolder.getCachedView(view, R.id.item_time);
        TextView badgeView = ViewHolder.getCachedView(view, R.id.item_unread_count);
        Object obj = ViewHolder.getCachedView(view, R.id.item_delete);
        titleView.setText(message.title);
        contentView.setText(message.content);
        timeView.setText(DateUtils.formatTimeSince(message.updateTime) + "\u524d");
        String s = message.headPic;
        // headPic values already containing "http" are used as given; others are treated as
        // relative paths and prefixed with the fixed server address.
        if (!s.contains("http"))
        {
            s = "http://www.ballclub.example/" + message.headPic;
        }
        ImageLoader2.displayImage(getContext(), s, messageIcon);
        // notReadCount is a string; exactly "0" hides the badge, and any other value, including an
        // empty one, is shown as is.
        if (!message.notReadCount.equals("0"))
        {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(message.notReadCount);
        } else
        {
            badgeView.setVisibility(View.GONE);
        }
        // Delete button of the swipe menu
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        ((View) (obj)).setLayoutParams(layoutparams);
        // A fresh listener per bind ties the delete button to this row's message and position.
        MessageClickListener messageClickListener = new MessageClickListener(this, message, position);
        ((View) (obj)).setOnClickListener(messageClickListener);
        return view;
    }
}
