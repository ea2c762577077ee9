package com.belvivex.funball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter2 extends ArrayAdapter
{
    private Context context;
    private ArrayList items;

    public ActivityListAdapter2(Context context, List items)
    {
        super(context, 1, items);
        this.context = context;
        this.items = (ArrayList)items;
    }

    private void setSportIcon(ImageView imageview, String s)
    {
        if(s.equals("BADMINTON"))
            imageview.setBackgroundResource(0x7f020180);
        else
        if(s.equals("BASKETBALL"))
            imageview.setBackgroundResource(0x7f0200e9);
        else
        if(s.equals("FOOTBALL"))
            imageview.setBackgroundResource(0x7f020185);
        else
        if(s.equals("PINGPANG"))
            imageview.setBackgroundResource(0x7f0200fa);
        else
        if(s.equals("TENNIS"))
            imageview.setBackgroundResource(0x7f02017e);
        else
        if(s.equals("TABLETENNIS"))
            imageview.setBackgroundResource(0x7f020184);
        else
        if(s.equals("GOLF"))
            imageview.setBackgroundResource(0x7f020028);
        else
        if(s.equals("RUN"))
            imageview.setBackgroundResource(0x7f020100);
        else
        if(s.equals("BICYCLE"))
            imageview.setBackgroundResource(0x7f020012);
        else
        if(s.equals("CLIMBING"))
            imageview.setBackgroundResource(0x7f020021);
        else
        if(s.equals("OUTDOOR"))
            imageview.setBackgroundResource(0x7f0200f5);
        else
        if(s.equals("BODYBUILDING"))
            imageview.setBackgroundResource(0x7f020014);
        else
        if(s.equals("YOGA"))
            imageview.setBackgroundResource(0x7f020182);
        else
        if(s.equals("SWIMMING"))
            imageview.setBackgroundResource(0x7f020161);
        else
        if(s.equals("ONFOOT"))
            imageview.setBackgroundResource(0x7f0200ee);
        else
        if(s.equals("SQUAREDANCE"))
            imageview.setBackgroundResource(0x7f02015e);
        else
        if(s.equals("OTHER"))
            imageview.setBackgroundResource(0x7f0200f3);
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        com.belvivex.funball.model.ActivityDetail activitydetail = (com.belvivex.funball.model.ActivityDetail)getItem(i);
        if(view == null)
            view = View.inflate(context, 0x7f0300c0, null);
        TextView textview = (TextView)ViewHolder.getCachedView(view, 0x7f0a001f);
        TextView textview1 = (TextView)ViewHolder.getCachedView(view, 0x7f0a0012);
        TextView textview2 = (TextView)ViewHolder.getCachedView(view, 0x7f0a0070);
        TextView textview3 = (TextView)ViewHolder.getCachedView(view, 0x7f0a0015);
        TextView textview4 = (TextView)ViewHolder.getCachedView(view, 0x7f0a01f7);
        TextView textview5 = (TextView)ViewHolder.getCachedView(view, 0x7f0a0013);
        TextView textview6 = (TextView)ViewHolder.getCachedView(view, 0x7f0a01f8);
        TextView textview7 = (TextView)ViewHolder.getCachedView(view, 0x7f0a00a9);
        ImageView imageview = (ImageView)ViewHolder.getCachedView(view, 0x7f0a0100);
        ImageView imageview1 = (ImageView)ViewHolder.getCachedView(view, 0x7f0a007c);
        setBallTypeText(textview7, activitydetail.activityTypeNbr);
        setStatusStyle(textview6, activitydetail.stateAndJoinedDesc);
        setSportIcon(imageview1, activitydetail.sportsTypeNbr);
        textview.setText(activitydetail.nickName);
        textview1.setText(activitydetail.activityName);
        if(!CommonUtil.isNullOrEmpty(activitydetail.activityBeginTime))
            textview2.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", activitydetail.activityBeginTime, "yyyy-MM-dd HH:mm"));
        textview3.setText((new StringBuilder(String.valueOf(activitydetail.firstArea))).append(" ").append(activitydetail.firstAddress).toString());
        textview4.setText((new StringBuilder(String.valueOf(activitydetail.enrollCount))).toString());
        imageview.setImageResource(0x7f02002d);
        ImageLoader2.displayImage(context, (new StringBuilder("http://www.ballclub.example/")).append(activitydetail.headPic).toString(), imageview);
        textview5.setText(String.format("%.2fkm", new Object[] {
            Double.valueOf((double)activitydetail.distance / 1000D)
        }));
        return view;
    }

    private void setBallTypeText(TextView textview, String s)
    {
        if(s.equals("APPOINT_BALL"))
        {
            textview.setText(0x7f08012d);
            textview.setBackgroundResource(0x7f02013d);
        } else
        if(s.equals("LEAGUE_BALL"))
        {
            textview.setText(0x7f08012e);
            textview.setBackgroundResource(0x7f02013e);
            return;
        }
    }

    private void setStatusStyle(TextView textview, String s)
    {
        if(s.equals("\u6D3B\u52A8\u7ED3\u675F"))
        {
            textview.setText(0x7f08012c);
            textview.setTextColor(Color.parseColor("#cccccc"));
            textview.setBackgroundResource(0x7f020139);
        } else
        if(s.equals("\u5DF2\u62A5\u540D"))
        {
            textview.setText(0x7f08012a);
            textview.setTextColor(Color.parseColor("#ff9900"));
            textview.setBackgroundResource(0x7f020138);
        } else
        if(s.equals("\u6B63\u5728\u8FDB\u884C"))
        {
            textview.setText(0x7f080129);
            textview.setTextColor(Color.parseColor("#eb4f38"));
            textview.setBackgroundResource(0x7f020136);
        } else
        if(s.equals("\u5373\u5C06\u5F00\u59CB"))
        {
            textview.setText(0x7f080127);
            textview.setTextColor(Color.parseColor("#5aa9e4"));
            textview.setBackgroundResource(0x7f020135);
            return;
        } else
        {
            textview.setText(0x7f080128);
            textview.setTextColor(Color.parseColor("#11cd6e"));
            textview.setBackgroundResource(0x7f020137);
        }
    }
}
