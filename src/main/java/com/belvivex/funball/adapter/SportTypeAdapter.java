package com.belvivex.funball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.model.ActivitySummary;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SportTypeAdapter
  extends ArrayAdapter
{
  private Context context;
  private ArrayList items;

  public SportTypeAdapter(Context context1, List list)
  {
    super(context1, 1, list);
    context = context1;
    items = (ArrayList)list;
  }

  private void setSportIcon(ImageView imageview, String s)
  {
    if (s.equals("BADMINTON"))
    {
        imageview.setBackgroundResource(0x7f020180);
    } else
    if (s.equals("BASKETBALL"))
    {
        imageview.setBackgroundResource(0x7f0200e9);
    } else
    if (s.equals("FOOTBALL"))
    {
        imageview.setBackgroundResource(0x7f020185);
    } else
    if (s.equals("PINGPANG"))
    {
        imageview.setBackgroundResource(0x7f0200fa);
    } else
    if (s.equals("TENNIS"))
    {
        imageview.setBackgroundResource(0x7f02017e);
    } else
    if (s.equals("TABLETENNIS"))
    {
        imageview.setBackgroundResource(0x7f020184);
    } else
    if (s.equals("GOLF"))
    {
        imageview.setBackgroundResource(0x7f020028);
    } else
    if (s.equals("RUN"))
    {
        imageview.setBackgroundResource(0x7f020100);
    } else
    if (s.equals("BICYCLE"))
    {
        imageview.setBackgroundResource(0x7f020012);
    } else
    if (s.equals("CLIMBING"))
    {
        imageview.setBackgroundResource(0x7f020021);
    } else
    if (s.equals("OUTDOOR"))
    {
        imageview.setBackgroundResource(0x7f0200f5);
    } else
    if (s.equals("BODYBUILDING"))
    {
        imageview.setBackgroundResource(0x7f020014);
    } else
    if (s.equals("YOGA"))
    {
        imageview.setBackgroundResource(0x7f020182);
    } else
    if (s.equals("SWIMMING"))
    {
        imageview.setBackgroundResource(0x7f020161);
    } else
    if (s.equals("ONFOOT"))
    {
        imageview.setBackgroundResource(0x7f0200ee);
    } else
    if (s.equals("SQUAREDANCE"))
    {
        imageview.setBackgroundResource(0x7f02015e);
    } else
    if (s.equals("OTHER"))
    {
        imageview.setBackgroundResource(0x7f0200f3);
    }
  }

  private void setTypeLabel(TextView textview, String s)
  {
    textview.setText(s);
    textview.setTextColor(Color.parseColor("#5aa9e4"));
  }

  private void setBallType(TextView textview, String s, ImageView imageview)
  {
    if (s.equals("APPOINT_BALL"))
    {
        textview.setText(0x7f08012d);
        textview.setBackgroundResource(0x7f02013d);
        imageview.setBackgroundResource(0x7f02005f);
    } else
    if (s.equals("LEAGUE_BALL"))
    {
        textview.setText(0x7f08012e);
        textview.setBackgroundResource(0x7f02013e);
        imageview.setBackgroundResource(0x7f020060);
    }
  }

  @Override
  public View getView(int position, View view, ViewGroup viewgroup)
  {
    ActivitySummary summary = (ActivitySummary)getItem(position);      
    if (view == null)
    {
        view = View.inflate(context, 0x7f0300c0, null);
    }
    TextView creatorNameView = (TextView) ViewHolder.getCachedView(view, 0x7f0a001f);
    TextView activityNameView = (TextView) ViewHolder.getCachedView(view, 0x7f0a0012);
    TextView timeView = (TextView) ViewHolder.getCachedView(view, 0x7f0a0070);
    TextView addressView = (TextView) ViewHolder.getCachedView(view, 0x7f0a0015);
    TextView distanceView = (TextView) ViewHolder.getCachedView(view, 0x7f0a0013);
    TextView paymentStatusView = (TextView) ViewHolder.getCachedView(view, 0x7f0a01f8);
    TextView ballTypeView = (TextView) ViewHolder.getCachedView(view, 0x7f0a00a9);
    ImageView ballIconView = (ImageView) ViewHolder.getCachedView(view, 0x7f0a0100);
    ImageView sportIconView = (ImageView) ViewHolder.getCachedView(view, 0x7f0a007c);
    
    View divider = ViewHolder.getCachedView(view, 0x7f0a01f6);
    setBallType(ballTypeView, summary.activityTypeNbr, ballIconView);
    setTypeLabel(paymentStatusView, summary.state.description);
    setSportIcon(sportIconView, summary.sportsTypeNbr);
    divider.setVisibility(4);
    creatorNameView.setText(summary.creatorNickName);
    activityNameView.setText(summary.activityName);
    if (!CommonUtil.isNullOrEmpty(summary.activityBeginTime))
    {
	    timeView.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", summary.activityBeginTime, "yyyy-MM-dd HH:mm"));
    }
    addressView.setText(summary.firstAddress);
    distanceView.setText(String.format("%.2fkm", new Object[] {
	Double.valueOf((double)summary.distance / 1000D)
    }));
    return view;
  }
}
