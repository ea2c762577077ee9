/*
 * Shows a strip of sports-type tabs with one tab highlighted. getView fills each tab's title and
 * marks position 0 selected the first time it is bound. selectTab moves the highlight by restyling
 * the old selected view as normal and the new one as selected, and selectedView is the state the
 * two methods share.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.SportsRanking;

import java.util.ArrayList;
import java.util.List;

public class ChipTabAdapter extends ArrayAdapter<SportsRanking> {

	private Context context;
	/**
	 * Null until position 0 is first bound. selectTab reads it first, so calling selectTab before
	 * that throws NullPointerException inside ViewHolder.
	 */
	private View selectedView;

	private ArrayList items;

	private int normalColor;
	private int selectedColor;
	
	private View headerView;
	
	public ChipTabAdapter(Context context, List<SportsRanking> dataList) {
		super(context, 1, dataList);
		this.context = context;
		this.items = (ArrayList) dataList;
		
		headerView = View.inflate(this.context,
				R.layout.divider_vertical_default, null);

		// Title text colors for unselected and selected tabs, parsed once at construction.
		normalColor = Color.parseColor("#7c7c7c");
		selectedColor = Color.parseColor("#ff9c47");
		
	}

	public void selectTab(View contentView) {
		TextView titleView = ViewHolder.getCachedView(
				selectedView, R.id.tab_title);
		View indicatorView = ViewHolder.getCachedView(
				selectedView, R.id.tab_indicator);
		
		titleView.setTextColor(normalColor);
		indicatorView.setBackgroundResource(R.drawable.img_chip_bgnd_normal);
		
		titleView = ViewHolder.getCachedView(
				contentView, R.id.tab_title);
		indicatorView = ViewHolder.getCachedView(
				contentView, R.id.tab_indicator);
		
		titleView.setTextColor(selectedColor);
		indicatorView.setBackgroundResource(R.drawable.img_chip_bgnd_selected);
		
		selectedView = contentView;
	}
	
	@Override
    public int getCount() {
        // Returns 0 for a null list instead of throwing.
        return items == null ? 0 : items.size();
    }
    
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// 获取当前项
		SportsRanking item = getItem(position);
		
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.chip_tab_item,
					null);
		}
		
		TextView titleView = ViewHolder.getCachedView(
				convertView, R.id.tab_title);
		titleView.setText(item.sportsTypeName);
		
		// 首项默认选中
		if (position == 0 && selectedView == null) {
			selectedView = convertView;
			selectTab(selectedView);
		}
		
		return convertView;
	}
}
