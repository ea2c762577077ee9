/*
 * Binds SportsRecord partner items into compete_user_item rows with nickname, signature, age
 * group, sport, distance, gender colours, relative update time and avatar. Each row has its own
 * header, made of a splitter and a title, that is shown on at most two rows: the first row, titled
 * with the searched sport, and the row at dividerPosition, where partners of other activity types
 * start.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.SportsRecord;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.util.LocationUtils;

import java.util.Date;
import java.util.List;

/**
 * Partner list adapter, with a header before the first item
 * and another before the partners of other activity types.
 */
public class TeamListAdapter extends ArrayAdapter {

	/**
	 * The index where partners of other activity types begin; when it is 0, row 0 gets the
	 * other-types header instead of the search title.
	 */
	private int dividerPosition;
	
	public TeamListAdapter(Context context, List list, int dividerPosition) {
		super(context, 1, list);
		this.dividerPosition = dividerPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.compete_user_item, null);
		}
		
		SportsRecord item = (SportsRecord) getItem(position);
		
		TextView nickName = ViewHolder.getCachedView(convertView, R.id.item_user_name);
		TextView distance = ViewHolder.getCachedView(convertView, R.id.item_distance);
		TextView timeStamp = ViewHolder.getCachedView(convertView, R.id.item_time);
		TextView user_sign = ViewHolder.getCachedView(convertView, R.id.user_sign);
		TextView age = ViewHolder.getCachedView(convertView, R.id.user_age);
		TextView sportsType = ViewHolder.getCachedView(convertView, R.id.item_sports_type);
		TextView titleGroup = ViewHolder.getCachedView(convertView, R.id.title_group);
		
		ImageView gender = ViewHolder.getCachedView(convertView, R.id.user_gender);
		ImageView userIcon = ViewHolder.getCachedView(convertView, R.id.item_user_icon);
		
		View ageBack = ViewHolder.getCachedView(convertView, R.id.age_background);
		View splitter = ViewHolder.getCachedView(convertView, R.id.clip_line);

		nickName.setText(item.userNick);
		// Built on every bind, but used only when this row shows the first header.
		SpannableString titleString = new SpannableString(getContext().getString(R.string.tag_search_team, item.sportsTypeName));
		
		user_sign.setText(item.sign);
		
		// A null or empty age group falls back to the age_none string.
		if (!CommonUtil.isNullOrEmpty(item.ageBlock)) {
			age.setText(item.ageBlock);
		} else {
			age.setText(R.string.age_none);
		}
		
		sportsType.setText(item.sportsTypeName);
		
		String distanceString = LocationUtils.formatDistanceKm(item.distance);
		distance.setText(distanceString);
		
		// MALE and FEMALE pick the gender icon and the age background; other values leave both as
		// they were, and a null gender throws.
		if (item.gender.equals("MALE")) {
			
			gender.setBackgroundResource(R.drawable.male_color);
			ageBack.setBackgroundResource(R.drawable.age_male);
			
		} else if (item.gender.equals("FEMALE")){
			
			gender.setBackgroundResource(R.drawable.female_color);
			ageBack.setBackgroundResource(R.drawable.age_fmale);
		}
		
		// The update time is parsed as "yyyy-MM-dd HH:mm:ss" and shown relative to now by
		// DateUtils; an empty value leaves the text unchanged.
		if (!CommonUtil.isNullOrEmpty(item.updateTime)) {
			
			String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
			Date date = DateUtils.parseDate(item.updateTime, dateTimeFormat);
			String timeText = DateUtils.formatRelativeTime(date);
			timeStamp.setText(timeText);
		}
		
		userIcon.setImageResource(R.drawable.default_user_icon);
		String imageUrl = item.headPic;
		
		// A headPic without "http" is treated as a server path and prefixed with the base; a null
		// headPic throws.
		if (!imageUrl.contains("http")) {
			imageUrl = "http://www.appserver.example/" + imageUrl;
		}
		
		ImageLoader2.displayImage(getContext(), imageUrl, userIcon);
		
		// With 5 items and dividerPosition 3, row 0 shows the search title, row 3 shows the
		// other-types title, and rows 1, 2 and 4 hide the splitter. With dividerPosition 0, row 0
		// skips this branch and takes the next one. When dividerPosition is not below getCount(),
		// only row 0 gets a header.
		if (position == 0 && dividerPosition != 0) {
		
			splitter.setVisibility(View.VISIBLE);
			titleGroup.setText(titleString);
			
		} else if (getCount() > dividerPosition && position == dividerPosition) {
			
			splitter.setVisibility(View.VISIBLE);
			titleGroup.setText("以下是其他活动类型的伙伴");
			
		} else {
			// The splitter is hidden explicitly because a recycled row may have shown it.
			splitter.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}
