/*
 * Binds ActivityDetail items to rows of an activity list, reusing recycled row views and finding
 * child views through ViewHolder. Three private helpers turn code strings from the item into a
 * ball-type label, a status label with its colours, and a sport icon. Each helper changes the view
 * only for strings it recognises, so some fields of a recycled row can keep the values of its
 * previous item.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter2 extends ArrayAdapter
{
    private Context context;
    /**
     * Holds the same list that is passed to super, cast to ArrayList, so a List of another type
     * throws ClassCastException in the constructor.
     */
    private ArrayList items;

    public ActivityListAdapter2(Context context, List items)
    {
        // The resource id passed to ArrayAdapter is never used for inflation, because getView is
        // overridden and inflates item_activity_list itself.
        super(context, 1, items);
        this.context = context;
        this.items = (ArrayList)items;
    }

    /**
     * Sets the background for seventeen exact uppercase codes. Any other code, including a
     * different case, leaves the recycled view's previous background in place, and a null code
     * throws NullPointerException.
     */
    private void setSportIcon(ImageView imageview, String s)
    {
        if(s.equals("BADMINTON"))
            imageview.setBackgroundResource(R.drawable.list_sport_badminton);
        else
        if(s.equals("BASKETBALL"))
            imageview.setBackgroundResource(R.drawable.list_sport_basketball);
        else
        if(s.equals("FOOTBALL"))
            imageview.setBackgroundResource(R.drawable.list_sport_football);
        else
        if(s.equals("PINGPANG"))
            imageview.setBackgroundResource(R.drawable.list_sport_pingpang);
        else
        if(s.equals("TENNIS"))
            imageview.setBackgroundResource(R.drawable.list_sport_tennis);
        else
        if(s.equals("TABLETENNIS"))
            imageview.setBackgroundResource(R.drawable.list_sport_tabletennis);
        else
        if(s.equals("GOLF"))
            imageview.setBackgroundResource(R.drawable.list_sport_golf);
        else
        if(s.equals("RUN"))
            imageview.setBackgroundResource(R.drawable.list_sport_run);
        else
        if(s.equals("BICYCLE"))
            imageview.setBackgroundResource(R.drawable.list_sport_bicycle);
        else
        if(s.equals("CLIMBING"))
            imageview.setBackgroundResource(R.drawable.list_sport_climbing);
        else
        if(s.equals("OUTDOOR"))
            imageview.setBackgroundResource(R.drawable.list_sport_outdoor);
        else
        if(s.equals("BODYBUILDING"))
            imageview.setBackgroundResource(R.drawable.list_sport_bodybuilding);
        else
        if(s.equals("YOGA"))
            imageview.setBackgroundResource(R.drawable.list_sport_yoga);
        else
        if(s.equals("SWIMMING"))
            imageview.setBackgroundResource(R.drawable.list_sport_swimming);
        else
        if(s.equals("ONFOOT"))
            imageview.setBackgroundResource(R.drawable.list_sport_onfoot);
        else
        if(s.equals("SQUAREDANCE"))
            imageview.setBackgroundResource(R.drawable.list_sport_squaredance);
        else
        if(s.equals("OTHER"))
            imageview.setBackgroundResource(R.drawable.list_sport_other);
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        com.belvivex.funball.model.ActivityDetail activitydetail = (com.belvivex.funball.model.ActivityDetail)getItem(i);
        // Inflates only when no recycled view is given; otherwise every field below is overwritten
        // or kept from the row's previous item.
        if(view == null)
            view = View.inflate(context, R.layout.item_activity_list, null);
        TextView textview = ViewHolder.getCachedView(view, R.id.row_nick);
        TextView textview1 = ViewHolder.getCachedView(view, R.id.row_title);
        TextView textview2 = ViewHolder.getCachedView(view, R.id.item_time);
        TextView textview3 = ViewHolder.getCachedView(view, R.id.row_address);
        TextView textview4 = ViewHolder.getCachedView(view, R.id.row_count);
        TextView textview5 = ViewHolder.getCachedView(view, R.id.row_distance);
        TextView textview6 = ViewHolder.getCachedView(view, R.id.row_state);
        TextView textview7 = ViewHolder.getCachedView(view, R.id.row_ball_type);
        ImageView imageview = ViewHolder.getCachedView(view, R.id.row_avatar);
        ImageView imageview1 = ViewHolder.getCachedView(view, R.id.row_sport_icon);
        setBallTypeText(textview7, activitydetail.activityTypeNbr);
        setStatusStyle(textview6, activitydetail.stateAndJoinedDesc);
        setSportIcon(imageview1, activitydetail.sportsTypeNbr);
        textview.setText(activitydetail.nickName);
        textview1.setText(activitydetail.activityName);
        // Reformats the begin time from seconds precision to minutes, "yyyy-MM-dd HH:mm:ss" to
        // "yyyy-MM-dd HH:mm". When the time is empty the recycled row keeps its old time text.
        if(!CommonUtil.isNullOrEmpty(activitydetail.activityBeginTime))
            textview2.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", activitydetail.activityBeginTime, "yyyy-MM-dd HH:mm"));
        textview3.setText(activitydetail.firstArea + " " + activitydetail.firstAddress);
        textview4.setText(String.valueOf(activitydetail.enrollCount));
        // Sets the default avatar first, so a recycled row does not show the previous item's
        // picture while the new image loads.
        imageview.setImageResource(R.drawable.list_avatar_default);
        ImageLoader2.displayImage(context, "http://www.ballclub.example/" + activitydetail.headPic, imageview);
        // distance is in metres and is shown in kilometres with two decimals; for example, 1234
        // becomes "1.23km". String.format uses the default locale, so some locales show a comma as
        // the decimal separator.
        textview5.setText(String.format("%.2fkm", (double)activitydetail.distance / 1000D));
        return view;
    }

    /**
     * Recognises two codes. Any other code leaves the text and background of the recycled view
     * unchanged.
     */
    private void setBallTypeText(TextView textview, String s)
    {
        if(s.equals("APPOINT_BALL"))
        {
            textview.setText(R.string.ball_appoint);
            textview.setBackgroundResource(R.drawable.bg_ball_appoint);
        } else
        if(s.equals("LEAGUE_BALL"))
        {
            textview.setText(R.string.ball_league);
            textview.setBackgroundResource(R.drawable.bg_ball_league);
            return;
        }
    }

    /**
     * Four fixed literals map to the ended, signed, ongoing and starting styles. Any other string
     * falls through to the enrolling style, and a null string throws.
     */
    private void setStatusStyle(TextView textview, String s)
    {
        if(s.equals("\u6D3B\u52A8\u7ED3\u675F"))
        {
            textview.setText(R.string.state_ended);
            textview.setTextColor(Color.parseColor("#cccccc"));
            textview.setBackgroundResource(R.drawable.bg_state_ended);
        } else
        if(s.equals("\u5DF2\u62A5\u540D"))
        {
            textview.setText(R.string.state_signed);
            textview.setTextColor(Color.parseColor("#ff9900"));
            textview.setBackgroundResource(R.drawable.bg_state_signed);
        } else
        if(s.equals("\u6B63\u5728\u8FDB\u884C"))
        {
            textview.setText(R.string.state_ongoing);
            textview.setTextColor(Color.parseColor("#eb4f38"));
            textview.setBackgroundResource(R.drawable.bg_state_ongoing);
        } else
        if(s.equals("\u5373\u5C06\u5F00\u59CB"))
        {
            textview.setText(R.string.state_starting);
            textview.setTextColor(Color.parseColor("#5aa9e4"));
            textview.setBackgroundResource(R.drawable.bg_state_starting);
            return;
        } else
        {
            textview.setText(R.string.state_enrolling);
            textview.setTextColor(Color.parseColor("#11cd6e"));
            textview.setBackgroundResource(R.drawable.bg_state_enrolling);
        }
    }
}
