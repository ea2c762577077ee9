/*
 * Binds each TeamDetail into a favorite-activity row. getView inflates the row layout only when no
 * recycled view is supplied, finds the child views through ViewHolder's tag cache, and then writes
 * the name, member count, sports type, serial label and logo. Rows have no click handling.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ActivityCardAdapter extends ArrayAdapter<TeamDetail> {

	private Context context;
	/**
	 * Set by casting the constructor's list, so that list must be an ArrayList or construction
	 * throws ClassCastException.
	 */
	private ArrayList items;

	public ActivityCardAdapter(Context context, List<TeamDetail> dataList) {
		// The layout id given to the superclass does not build these rows, because getView is
		// overridden.
		super(context, 1, dataList);
		this.context = context;
		items = (ArrayList) dataList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 获取当前的项
		TeamDetail item = getItem(position);

		// 获取布局对象
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.list_item_favorite_activity, null);
		}

		// 获取界面上的内容对象
		TextView titleTextView = ViewHolder.getCachedView(
				convertView, R.id.activity_title);
		TextView memberTextView = ViewHolder.getCachedView(
				convertView, R.id.activity_member);
		TextView typeTextView = ViewHolder.getCachedView(
				convertView, R.id.sport_type);
		TextView codeTextView = ViewHolder.getCachedView(
				convertView, R.id.activity_code);
		ImageView iconImageView = ViewHolder.getCachedView(
				convertView, R.id.team_logo);

		// 替换界面内容
		titleTextView.setText(item.teamName);
		// Shows current over maximum members, so 3 and 10 give "3/10".
		memberTextView.setText(item.currMemberCount + "/" + item.maxMemberCount);
		typeTextView.setText(item.sportsTypeName);
		codeTextView.setText(context.getString(R.string.team_sn_label,
				item.teamSn));
		// The logo path is appended to a fixed host; a null teamLogo becomes the text "null"
		// through string concatenation.
		ImageLoader2.displayImage(context, "http://www.sportsclub.example/" + item.teamLogo, iconImageView);

		return convertView;
	}
}
