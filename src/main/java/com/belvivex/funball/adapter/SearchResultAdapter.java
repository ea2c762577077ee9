/*
 * Lists ActivityBanner entries, each with a title, an image and a remove control. A tap on remove
 * sends removeSponsor for that banner's small picture, and on success SearchCallback deletes the
 * row. The uuid given at construction goes with every removal, and selectedIndex carries the
 * tapped row from the click listener to the callback.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.ActivityBanner;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends ArrayAdapter<ActivityBanner> {

	/**
	 * Written by SearchItemClickListener and read by SearchCallback; it holds only the most recent
	 * tap.
	 */
	int selectedIndex;
	String uuid;
	ArrayList items;

	public SearchResultAdapter(Context context, List<ActivityBanner> dataList,
			String uuid) {
		super(context, 1, dataList);
		this.uuid = uuid;
		items = (ArrayList) dataList;
	}

	final void removeSponsor(String picUrl) {
		// Calls run directly on the caller's thread instead of starting a new thread.
		new SearchTask(this, picUrl).run();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// 获得自定义界面
			convertView = View.inflate(getContext(),
					R.layout.block_optimal_banner, null);
		}

		// 获得当前项
		ActivityBanner banner = getItem(position);

		// 更新界面
		TextView titleView = ViewHolder.getCachedView(convertView,
				R.id.banner_title);
		ImageView imageView = ViewHolder.getCachedView(
				convertView, R.id.banner_image);
		View removeView = ViewHolder.getCachedView(convertView,
				R.id.remove_banner);

		titleView.setText(banner.sponsorName);
		ImageLoader2.displayImage(getContext(), "http://www.sportsclub.example/" + banner.bgSmallPic, imageView);
		// A new listener on each bind captures this position and banner, replacing the listener
		// left on a recycled view.
		removeView.setOnClickListener(new SearchItemClickListener(this, position,
				banner));
		return convertView;
	}
}
