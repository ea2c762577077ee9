/*
 * Binds each Message3 to an item_message row showing its title, content and a relative creation
 * time, reusing a passed-in row view when present and otherwise inflating the layout.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.Message3;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends ArrayAdapter
{

    private Context context;
    private ArrayList items;

    public MessageAdapter(Context context1, List list)
    {
        super(context1, 1, list);
        context = context1;
        items = (ArrayList)list;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup)
    {
        Message3 message = (Message3)getItem(position);
        if (view == null)
        {
            view = View.inflate(context, R.layout.item_message, null);
        }
        TextView timeView = ViewHolder.getCachedView(view, R.id.item_time);
        TextView titleView = ViewHolder.getCachedView(view, R.id.item_title);
        TextView contentView = ViewHolder.getCachedView(view, R.id.item_content);
        ImageView iconView = ViewHolder.getCachedView(view, R.id.item_icon);
        // createTime is parsed with the yyyy-MM-dd HH:mm:ss pattern and passed to
        // formatRelativeTime; when it is null or empty the time view is not written at all, so it
        // keeps whatever text it already held.
        if (!CommonUtil.isNullOrEmpty(message.createTime))
        {
            timeView.setText(DateUtils.formatRelativeTime(DateUtils.parseDate(message.createTime, "yyyy-MM-dd HH:mm:ss")));
        }
        titleView.setText(message.title);
        contentView.setText(message.content);
        return  view;
    }
}
