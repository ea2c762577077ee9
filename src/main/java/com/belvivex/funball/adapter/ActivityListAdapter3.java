/*
 * Lists teams with their distance and a button on each row. A tap on the button runs an unfollow
 * request; on success the row is removed and the session user's follow count drops.
 * ActivityClickListener, JoinActivityTask and JoinActivityCallback reach the list and UserInfo
 * through this adapter's package-visible fields.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter3 extends ArrayAdapter<TeamDetail> {

	/**
	 * Package-visible so JoinActivityCallback can remove a confirmed row. It is the list handed to
	 * ArrayAdapter, so a removal followed by notifyDataSetChanged changes what the list shows.
	 */
	ArrayList items;
	UserInfo userInfo;

	public ActivityListAdapter3(Context context, List<TeamDetail> dataList) {
		super(context, 1, dataList);
		items = (ArrayList) dataList;
		// Loaded once at construction. Its userNbr goes with each unfollow request, and its
		// followCount is decremented on each success.
		userInfo = UserSession.getInstance().loadState();
	}

	final void unfollowTeam(String activityId, int position) {
		// Calls run directly on the caller's thread instead of starting a new thread.
		new JoinActivityTask(this, activityId, position).run();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// 获得自定义界面
			convertView = View.inflate(getContext(),
					R.layout.list_item_simple_activity, null);
		}

		// 获得当前项
		final TeamDetail item = getItem(position);

		// 更新界面
		TextView titleView = ViewHolder.getCachedView(convertView,
				R.id.activity_title);
		TextView typeView = ViewHolder.getCachedView(convertView,
				R.id.sport_type);
		TextView memberView = ViewHolder.getCachedView(convertView,
				R.id.activity_member);
		TextView codeView = ViewHolder.getCachedView(convertView,
				R.id.activity_code);
		TextView distanceView = ViewHolder.getCachedView(
				convertView, R.id.activity_distance);
		ImageView logoView = ViewHolder.getCachedView(convertView,
				R.id.team_logo);
		View buttonView = ViewHolder.getCachedView(convertView, R.id.join_button);
		
		titleView.setText(item.teamName);
		typeView.setText(item.sportsTypeName);
		memberView.setText(item.currMemberCount + "/" + item.maxMemberCount);
		codeView.setText(getContext().getString(R.string.team_sn_string,
				item.teamSn));
		// Divides by 1000 and keeps two decimals, so 1534 shows as "1.53km"; the format uses the
		// default locale.
		distanceView.setText(String.format("%.2fkm", item.distance / 1000.00D));
		ImageLoader2.displayImage(getContext(), "http://www.sportsclub.example/" + item.teamLogo, logoView);
		
		// Each bind attaches a new listener that captures the current item and position, replacing
		// the listener left on a recycled button.
		buttonView.setOnClickListener(new ActivityClickListener(this, item, position));
		return convertView;
	}
}
