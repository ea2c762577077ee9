/*
 * Binds ActivitySummary items into rows of the announceball_item layout. getView reuses or
 * inflates a row, looks up its child views through ViewHolder, and then hands the row to three
 * helpers that turn fixed server codes into styles: setTypeStyle uses the activity type,
 * setStatusStyle uses the state description through applyStyle, and setSportIcon uses the sport
 * type. The creator name, title, place, start time and distance are written directly.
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

public class ActivityListAdapter extends ArrayAdapter {

	private ArrayList items;
	private Context context;
	
	public ActivityListAdapter(Context context, List list) {
		super(context, 1, list);
		this.context = context;
		this.items = (ArrayList) list;
	}

	/**
	 * Compares the sport code exactly and case-sensitively; any other code sets no background, and
	 * a null code throws NullPointerException.
	 */
	private void setSportIcon(ImageView icon, String type) {
		
		if (type.equals("BADMINTON")) {
			icon.setBackgroundResource(R.drawable.badminton_icon);
		} else if (type.equals("BASKETBALL")) {
			icon.setBackgroundResource(R.drawable.basketball_icon);
		} else if (type.equals("FOOTBALL")) {
			icon.setBackgroundResource(R.drawable.football_icon);
		} else if (type.equals("PINGPANG")) {
			icon.setBackgroundResource(R.drawable.pingpang_icon);
		}
	}
	
	private void setStatusStyle(TextView status, String descr) {
		
		// Four exact descriptions each get their own colour, label and background; every other
		// description, including an unrecognised one, falls through to the reward style at the
		// end.
		if (descr.equals("活动结束")) {
		
			applyStyle(status, "#cccccc", R.string.ended, R.drawable.status_ended);
			
		} else if (descr.equals("已报名")) {
			
			applyStyle(status, "#ff9900", R.string.enrolled, R.drawable.status_enroll);
			
		} else if (descr.equals("正在进行")) {
			
			applyStyle(status, "#eb4f38", R.string.playing, R.drawable.status_playing);
			
		} else if (descr.equals("即将开始")) {
			
			applyStyle(status, "#5aa9e4", R.string.pending, R.drawable.status_pending);
			
		} else {
			
			applyStyle(status, "#11cd6e", R.string.reward, R.drawable.status_reward);
		}
	}

	/**
	 * The label comes from a local string resource in place of the server text; textColor must be
	 * a "#rrggbb" string that Color.parseColor accepts, or it throws IllegalArgumentException.
	 */
	private void applyStyle(TextView status, String textColor, int labelResId, int bkResId) {
		
		status.setText(labelResId);
		status.setTextColor(Color.parseColor(textColor));
		status.setBackgroundResource(bkResId);
	}

	/**
	 * Sets the type label, its background and the label icon together; only "APPOINT_BALL" and
	 * "LEAGUE_BALL" are handled, and other types leave all three unchanged.
	 */
	private void setTypeStyle(TextView status, String type, ImageView typeIcon) {
		
		if (type.equals("APPOINT_BALL")) {
			
			status.setText(R.string.appoint_ball);
			status.setBackgroundResource(R.drawable.appoint_ball);
			typeIcon.setBackgroundResource(R.drawable.appoint_label);
			
		} else if (type.equals("LEAGUE_BALL")){
			
			status.setText(R.string.league_ball);
			status.setBackgroundResource(R.drawable.league_ball);
			typeIcon.setBackgroundResource(R.drawable.league_label);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ActivitySummary item = (ActivitySummary) getItem(position);
		
		// The layout is inflated only for a new row; a recycled convertView keeps its children, so
		// each field below is rewritten on every call.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.announceball_item, null);
		}
		
		TextView nameText = ViewHolder.getCachedView(convertView, R.id.item_user_name);
		TextView titleText = ViewHolder.getCachedView(convertView, R.id.item_event_name);
		TextView timeText = ViewHolder.getCachedView(convertView, R.id.item_time);
		TextView placeText = ViewHolder.getCachedView(convertView, R.id.item_sport_place);
		TextView distanceText = ViewHolder.getCachedView(convertView, R.id.item_distance);
		TextView statusText = ViewHolder.getCachedView(convertView, R.id.item_activity_status);
		TextView typeText = ViewHolder.getCachedView(convertView, R.id.item_activity_type);
		ImageView typeIcon = ViewHolder.getCachedView(convertView, R.id.item_user_icon);
		ImageView sportIcon = ViewHolder.getCachedView(convertView, R.id.icon_announcer);
		View unreadFlag = ViewHolder.getCachedView(convertView, R.id.item_unread_flag);
		
		setTypeStyle(typeText, item.activityTypeNbr, typeIcon);
		setStatusStyle(statusText, item.state.description);
		setSportIcon(sportIcon, item.sportsTypeNbr);
		// The unread marker is hidden on every row, and INVISIBLE keeps its space in the layout.
		unreadFlag.setVisibility(View.INVISIBLE);
		nameText.setText(item.creatorNickName);
		titleText.setText(item.activityName);
		
		// Reformatting drops the seconds, so a time ending in 18:30:00 shows as 18:30; with a null
		// or empty time, the text is left as it was.
		if (!CommonUtil.isNullOrEmpty(item.activityBeginTime)) {
			timeText.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", item.activityBeginTime, "yyyy-MM-dd HH:mm"));
		}
		
		placeText.setText(item.firstAddress);
		// The distance is divided by 1000 and shown with two decimals, so 1530 becomes "1.53km";
		// String.format uses the default locale, so some locales print a comma instead of a point.
		distanceText.setText(String.format("%.2fkm", (item.distance) / 1000.0));
		
		return convertView;
	}
}
