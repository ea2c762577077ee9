/*
 * Lists ActivityApplication entries in a layout the caller chooses and lets callers move entries
 * in and out. removeAt and addItem change the backing list and refresh the view right away. Each
 * row shows the applicant's nick name when its layout has an activity_title view.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.ActivityApplication;

import java.util.ArrayList;
import java.util.List;

public class SelectableListAdapter extends ArrayAdapter<ActivityApplication> {

	private int layoutResId;
	private ArrayList items;

	public SelectableListAdapter(Context context, int layoutResId,
			List<ActivityApplication> dataList) {
		super(context, layoutResId, dataList);
		this.items = (ArrayList) dataList;
		this.layoutResId = layoutResId;
	}

	/**
	 * Reads the element before removing it so it can be returned. An index outside 0..size-1
	 * throws IndexOutOfBoundsException before anything changes.
	 */
	public ActivityApplication removeAt(int index) {
		ActivityApplication app = (ActivityApplication) items.get(index);
		this.items.remove(index);
		notifyDataSetChanged();
		return app;
	}
	
	public void addItem(ActivityApplication item) {
		this.items.add(item);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// 获得自定义界面
			convertView = View.inflate(getContext(), layoutResId, null);
		}

		// 获得当前项
		ActivityApplication summary = getItem(position);

		// 更新界面
		TextView titleView = ViewHolder.getCachedView(convertView,
				R.id.activity_title);
		// The view is null when the chosen layout has no activity_title, and the row is then
		// returned without text.
		if (null != titleView)
			titleView.setText(summary.summary.nickName);
		
		return convertView;
	}
}
