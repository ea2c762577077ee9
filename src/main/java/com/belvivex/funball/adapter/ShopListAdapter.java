/*
 * Binds each NearbyUser2 into a fan row. getView inflates only when no recycled view is given and
 * fetches the children through ViewHolder's tag cache. It then fills the nick name, sign, distance
 * and head picture, plus a relative creation time when one is present.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.NearbyUser2;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends ArrayAdapter<NearbyUser2> {

	private Context context;
	private ArrayList items;

	/**
	 * Set by casting the constructor's list, so that list must be an ArrayList or construction
	 * throws ClassCastException.
	 */
	public ShopListAdapter(Context context, List<NearbyUser2> dataList) {
		super(context, 1, dataList);
		this.context = context;
		items = (ArrayList) dataList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 获取布局对象
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.list_item_fan_info, null);
		}

		// 获取当前项
		NearbyUser2 item = getItem(position);

		// 获取界面上的内容对象
		ImageView iconImageView = ViewHolder.getCachedView(
				convertView, R.id.fan_icon);
		TextView nameTextView = ViewHolder.getCachedView(
				convertView, R.id.fan_name);
		TextView phoneTextView = ViewHolder.getCachedView(
				convertView, R.id.fan_phone);
		TextView distanceTextView = ViewHolder.getCachedView(
				convertView, R.id.activity_distance);
		TextView timeTextView = ViewHolder.getCachedView(
				convertView, R.id.create_time);
		ViewHolder.getCachedView(convertView, R.id.join_button);
		
		// 替换界面内容
		nameTextView.setText(item.nickName);
		phoneTextView.setText(item.sign);
		// Divides by 1000 and keeps two decimals, so 1534 becomes "1.53km"; the format uses the
		// default locale.
		distanceTextView.setText(String.format("%.2fkm", item.distance / 1000.00D));
		ImageLoader2.displayImage(context, "http://www.sportsclub.example/" + item.headPic, iconImageView);
		// Skips the time text when CommonUtil reports createTime as empty. Otherwise the text is
		// parsed with the pattern yyyy-MM-dd HH:mm:ss before DateUtils formats it.
		if (!CommonUtil.isNullOrEmpty(item.createTime)) {
			timeTextView.setText(DateUtils.formatRelativeTime(DateUtils.parseDate(item.createTime, "yyyy-MM-dd HH:mm:ss")));
		}

		return convertView;
	}
}
