/*
 * Renders ActivitySummary entries as activity list rows with creator nickname, activity name,
 * begin time, address, distance, a state label, a ball-type badge and a sport icon. getView reuses
 * a passed-in row view when present and hands the three coded fields to helper methods that map
 * fixed code strings to drawables and texts. Codes the helpers do not recognise leave the affected
 * views unchanged instead of clearing them.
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

  /**
   * Maps 17 sport codes to their list icons by exact, case-sensitive match; any other code sets no
   * background, so a reused row keeps the icon it last showed.
   */
  private void setSportIcon(ImageView imageview, String s)
  {
    if (s.equals("BADMINTON"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_badminton);
    } else
    if (s.equals("BASKETBALL"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_basketball);
    } else
    if (s.equals("FOOTBALL"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_football);
    } else
    if (s.equals("PINGPANG"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_pingpang);
    } else
    if (s.equals("TENNIS"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_tennis);
    } else
    if (s.equals("TABLETENNIS"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_tabletennis);
    } else
    if (s.equals("GOLF"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_golf);
    } else
    if (s.equals("RUN"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_run);
    } else
    if (s.equals("BICYCLE"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_bicycle);
    } else
    if (s.equals("CLIMBING"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_climbing);
    } else
    if (s.equals("OUTDOOR"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_outdoor);
    } else
    if (s.equals("BODYBUILDING"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_bodybuilding);
    } else
    if (s.equals("YOGA"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_yoga);
    } else
    if (s.equals("SWIMMING"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_swimming);
    } else
    if (s.equals("ONFOOT"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_onfoot);
    } else
    if (s.equals("SQUAREDANCE"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_squaredance);
    } else
    if (s.equals("OTHER"))
    {
        imageview.setBackgroundResource(R.drawable.list_sport_other);
    }
  }

  /**
   * Shows the state description in the fixed color #5aa9e4 whatever the state is.
   */
  private void setTypeLabel(TextView textview, String s)
  {
    textview.setText(s);
    textview.setTextColor(Color.parseColor("#5aa9e4"));
  }

  /**
   * Only APPOINT_BALL and LEAGUE_BALL are handled, each setting the badge text, the badge
   * background and the row icon together; any other type leaves all three as they were.
   */
  private void setBallType(TextView textview, String s, ImageView imageview)
  {
    if (s.equals("APPOINT_BALL"))
    {
        textview.setText(R.string.ball_appoint);
        textview.setBackgroundResource(R.drawable.bg_ball_appoint);
        imageview.setBackgroundResource(R.drawable.icon_ball_appoint);
    } else
    if (s.equals("LEAGUE_BALL"))
    {
        textview.setText(R.string.ball_league);
        textview.setBackgroundResource(R.drawable.bg_ball_league);
        imageview.setBackgroundResource(R.drawable.icon_ball_league);
    }
  }

  @Override
  public View getView(int position, View view, ViewGroup viewgroup)
  {
    ActivitySummary summary = (ActivitySummary)getItem(position);      
    if (view == null)
    {
        view = View.inflate(context, R.layout.item_activity_list, null);
    }
    TextView creatorNameView = ViewHolder.getCachedView(view, R.id.row_nick);
    TextView activityNameView = ViewHolder.getCachedView(view, R.id.row_title);
    TextView timeView = ViewHolder.getCachedView(view, R.id.item_time);
    TextView addressView = ViewHolder.getCachedView(view, R.id.row_address);
    TextView distanceView = ViewHolder.getCachedView(view, R.id.row_distance);
    TextView stateView = ViewHolder.getCachedView(view, R.id.row_state);
    TextView ballTypeView = ViewHolder.getCachedView(view, R.id.row_ball_type);
    ImageView ballIconView = ViewHolder.getCachedView(view, R.id.row_avatar);
    ImageView sportIconView = ViewHolder.getCachedView(view, R.id.row_sport_icon);
    
    View divider = ViewHolder.getCachedView(view, R.id.item_divider);
    setBallType(ballTypeView, summary.activityTypeNbr, ballIconView);
    setTypeLabel(stateView, summary.state.description);
    setSportIcon(sportIconView, summary.sportsTypeNbr);
    divider.setVisibility(View.INVISIBLE);
    creatorNameView.setText(summary.creatorNickName);
    activityNameView.setText(summary.activityName);
    // Begin time is reformatted from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd HH:mm, dropping the
    // seconds; when it is missing, the time view is left untouched.
    if (!CommonUtil.isNullOrEmpty(summary.activityBeginTime))
    {
	    timeView.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", summary.activityBeginTime, "yyyy-MM-dd HH:mm"));
    }
    addressView.setText(summary.firstAddress);
    // Distance is always shown in kilometres with two decimals, so 850 shows as 0.85km and 12340
    // as 12.34km.
    distanceView.setText(String.format("%.2fkm", (double)summary.distance / 1000D));
    return view;
  }
}
