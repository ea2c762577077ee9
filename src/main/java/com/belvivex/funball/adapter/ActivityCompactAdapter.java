/*
 * Binds each TeamDetail into a compact row, with the same steps as the favorite card rows but a
 * different layout and serial-number string. The row is inflated only when needed, its children
 * come from the ViewHolder tag cache, and then name, type, member count, serial and logo are
 * filled.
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

public class ActivityCompactAdapter extends ArrayAdapter<TeamDetail> {

	private Context context;
	/**
	 * Set by casting the constructor's list, so that list must be an ArrayList or construction
	 * throws ClassCastException.
	 */
	private ArrayList items;

	public ActivityCompactAdapter(Context context, List<TeamDetail> dataList) {
		super(context, 1, dataList);
		this.context = context;
		items = (ArrayList) dataList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 获得当前项
		TeamDetail item = getItem(position);

		if (convertView == null) {
			// 获得自定义界面
			convertView = View.inflate(context,
					R.layout.list_item_activity_compact, null);
		}

		// 更新界面
		TextView titleView = ViewHolder.getCachedView(convertView,
				R.id.activity_title);
		TextView typeView = ViewHolder.getCachedView(convertView,
				R.id.sport_type);
		TextView memberView = ViewHolder.getCachedView(convertView,
				R.id.activity_member);
		TextView codeView = ViewHolder.getCachedView(convertView,
				R.id.activity_code);
		ImageView logoView = ViewHolder.getCachedView(convertView,
				R.id.team_logo);

		titleView.setText(item.teamName);
		typeView.setText(item.sportsTypeName);
		// Gives "current/max", for example "3/10".
		memberView.setText(item.currMemberCount + "/" + item.maxMemberCount);
		// Builds the serial text from a format string resource, with teamSn as its argument.
		codeView.setText(context
				.getString(R.string.team_sn_string, item.teamSn));
		// A null teamLogo turns into the text "null" in the URL through string concatenation.
		ImageLoader2.displayImage(context, "http://www.sportsclub.example/" + item.teamLogo, logoView);

		return convertView;
	}
}
