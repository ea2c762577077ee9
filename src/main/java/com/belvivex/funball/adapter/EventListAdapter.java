/*
 * Binds ActivityBrief items into event_item rows, showing the name, the address, a sport icon, the
 * time left until the activity ends and the distance from a fixed location given to the
 * constructor. Time left is shown in whole hours from 60 minutes up and in minutes below that, and
 * the distance is computed and formatted by LocationUtils.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.belvivex.funball.R;
import com.belvivex.funball.model.ActivityBrief;
import com.belvivex.funball.constant.ResourceMapper;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.LocationUtils;

import java.util.Date;
import java.util.List;

public class EventListAdapter extends ArrayAdapter {

	/**
	 * The reference point for all distances; it is fixed at construction and must not be null when
	 * rows are drawn.
	 */
	private LatLng location;
	
	public EventListAdapter(Context context, List list, LatLng location) {
		super(context, 1, list);
		this.location = location;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ActivityBrief item = (ActivityBrief) getItem(position);
		
		if (convertView == null) {
			
			convertView = View.inflate(getContext(), R.layout.event_item, null);
		}
		
		TextView nameText = ViewHolder.getCachedView(convertView, R.id.item_event_name);   
		TextView distanceText = ViewHolder.getCachedView(convertView, R.id.item_distance);
		TextView timeText = ViewHolder.getCachedView(convertView, R.id.item_time);
		TextView placeText = ViewHolder.getCachedView(convertView, R.id.item_sport_place);
		
		ImageView typeIcon = ViewHolder.getCachedView(convertView, R.id.item_event_icon);
		
		placeText.setText(item.address);
		typeIcon.setBackgroundResource(ResourceMapper.getIconRes(item.sportsTypeNbr));
		nameText.setText(item.activityName);
		
		/* 时间格式化 */
		Date date = DateUtils.parseDate(item.activityEndTime, "yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		long diff = date.getTime() - now.getTime();
		// Integer division truncates. With 135 minutes left, mins is 135 and mins / 60 is 2, so
		// the hours string gets 2. With 45 minutes left, the hour count is 0, so the minutes
		// string gets 45.
		int mins = (int) (diff / 1000 / 60);
		
		if ((mins / 60) != 0) {
			int hours = mins / 60;
			timeText.setText(getContext().getString(R.string.hours_left, hours));
		} else {
			timeText.setText(getContext().getString(R.string.minutes_left, mins));
		}
		
		/* 计算距离  */
		double dst = LocationUtils.computeDistanceKm(location.latitude, location.longitude, item.latitude, item.longitude);
		// The distance in kilometres runs from the stored location to the item's coordinates.
		String distance = LocationUtils.formatDistanceKm(dst);
		distanceText.setText(distance);
		
		
		return convertView;
	}
}
