/*
 * Renders each ActivitySummary as a list row showing its sport icon, name, state, address,
 * distance and a time relative to the activity's end. getView reuses a passed-in row view when
 * given one, otherwise inflates item_my_activity, then fills every field from the summary at that
 * position. The time text comes from comparing activityEndTime with the current clock, so the same
 * row can read differently each time it is bound.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.ActivitySummary;
import com.belvivex.funball.constant.ResourceMapper;
import com.belvivex.funball.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityAdapter extends ArrayAdapter
{
    private Context context;
    private ArrayList items;

    public ActivityAdapter(Context context1, List list)
    {
        super(context1, 1, list);
        context = context1;
        items = (ArrayList)list;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup)
    {
        if (view == null)
        {
            view = View.inflate(context, R.layout.item_my_activity, null);
        }
        ActivitySummary summary = (ActivitySummary)getItem(position);
        TextView nameView = ViewHolder.getCachedView(view, R.id.row_title);
        TextView stateView = ViewHolder.getCachedView(view, R.id.row_state);
        TextView timeView = ViewHolder.getCachedView(view, R.id.item_time);
        TextView addressView = ViewHolder.getCachedView(view, R.id.row_address);
        TextView distanceView = ViewHolder.getCachedView(view, R.id.row_distance);
        ImageView sportIconView = ViewHolder.getCachedView(view, R.id.item_avatar);
        int iconResId = ResourceMapper.getIconRes(summary.sportsTypeNbr);
        sportIconView.setBackgroundResource(iconResId);
        nameView.setText(summary.activityName);
        stateView.setText(summary.state.description);
        addressView.setText(summary.area + summary.firstAddress);
        // Whole-number distances of 1000 or more show in km with two decimals, e.g. 1500 gives
        // 1.50km; smaller ones show as raw metres, e.g. 800 gives 800m.
        if (summary.distance / 1000 > 0)
        {
            distanceView.setText(String.format("%.2fkm", (double)summary.distance / 1000D));
        } else
        {
            distanceView.setText(summary.distance + "m");
        }
        // Minutes until the end time; negative once it has passed
        Date endTime = DateUtils.parseDate(summary.activityEndTime, "yyyy-MM-dd HH:mm:ss");
        Date nowTime = new Date();
        // The division truncates toward zero, so 59.9 minutes left counts as 59, and an end less
        // than a minute away gives 0, which falls into the past-time branch below with 0 minutes.
        int minutes = (int)((endTime.getTime() - nowTime.getTime()) / 1000L / 60L);
        if (minutes > 0)
        {
            // Future end: 150 minutes gives 2 hours shown through R.string.xiaoshi; 45 minutes is
            // under an hour and uses R.string.fenzhong with 45.
            if (minutes / 60 != 0)
            {
                int hours = minutes / 60;
                timeView.setText(context.getString(R.string.xiaoshi, hours));
            } else
            {
                timeView.setText(context.getString(R.string.fenzhong, minutes));
            }
        } else
        {
            int absMinutes = -minutes;
            // Past end: a full day (1440 minutes) or more shows only the end date reformatted to
            // yyyy-MM-dd, e.g. 1500 minutes ago gives days 1. Under a day, 130 minutes ago shows 2
            // through R.string.xiaoshiqian and 20 minutes ago shows 20 through
            // R.string.fenzhongqian.
            int days = absMinutes / 60 / 24;
            if (days != 0)
            {
                timeView.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", summary.activityEndTime, "yyyy-MM-dd"));
            } else
            if (absMinutes / 60 != 0)
            {
                int hoursAgo = absMinutes / 60;
                timeView.setText(context.getString(R.string.xiaoshiqian, hoursAgo));
            } else
            {
                timeView.setText(context.getString(R.string.fenzhongqian, absMinutes));
            }
        }
        String state = summary.state.description;
        // Two fixed state descriptions turn the state text gray and a third turns it the blue
        // color; any other state leaves the text color the view already had.
        if (state.equals("\u6D3B\u52A8\u7ED3\u675F") || state.equals("\u6D3B\u52A8\u53D6\u6D88"))
        {
            stateView.setTextColor(context.getResources().getColor(R.color.color_text_gray));
        } else
        if (state.equals("\u6B63\u5728\u8FDB\u884C"))
        {
            stateView.setTextColor(context.getResources().getColor(R.color.color_bg_bule));
        }
        return view;
    }
}
