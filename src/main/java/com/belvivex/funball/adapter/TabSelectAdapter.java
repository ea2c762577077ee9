/*
 * Shows SportsRanking names as tabs and highlights one of them through text colour and indicator
 * background. selectedView remembers the highlighted row. updateSelection resets that row to the
 * normal style and highlights the view it is given. getView makes row 0 the selection the first
 * time row 0 is drawn while nothing is selected.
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

public class TabSelectAdapter extends ArrayAdapter {

	/**
	 * Null until row 0 is first drawn; updateSelection reads it without a check, so it must be set
	 * before that method is called.
	 */
	private View selectedView;
	private ArrayList items;
	private Context context;
	private View footerView;
	private int normalColor;
	private int selectedColor;
	
	public TabSelectAdapter(Context context, List list) {
		super(context, 1, list);
		this.context = context;
		this.items = (ArrayList) list;
		footerView = View.inflate(this.context, R.layout.add_item, null);
		// The colours are parsed once here and reused on every selection change.
		normalColor = Color.parseColor("#7c7c7c");
		selectedColor = Color.parseColor("#ff9c47");
	}

	/**
	 * The previous selection is restored before the new view is styled, so passing the current
	 * selection again just reapplies the highlight.
	 */
	public void updateSelection(View view) {
		
		// 重置之前选中的tab
		TextView tab = ViewHolder.getCachedView(selectedView, R.id.tab_item_text);
		View indicator = ViewHolder.getCachedView(selectedView, R.id.tab_indicator_right);
		tab.setTextColor(normalColor);
		indicator.setBackgroundResource(R.drawable.tab_bk_right);
		
		// 显示新的选中项
		tab = ViewHolder.getCachedView(view, R.id.tab_item_text);
		indicator = ViewHolder.getCachedView(view, R.id.tab_indicator_right);
		tab.setTextColor(selectedColor);
		indicator.setBackgroundResource(R.drawable.tab_bk_right_highlight);
		selectedView = view;
	}
	
	@Override
	public int getCount() {
		// A null list gives no tabs.
		return items == null ? 0 : items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SportsRanking item = (SportsRanking) getItem(position);
		
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.tab_item, null);
		}
		
		TextView tabItem = ViewHolder.getCachedView(convertView, R.id.tab_item_text);
		
		tabItem.setText(item.sportsTypeName);
		
		// On this first call, selectedView and the argument are the same view, so the reset is
		// applied and then overwritten, leaving row 0 highlighted.
		if (position == 0 && selectedView == null) {
			selectedView = convertView;
			updateSelection(selectedView);
		}
		
		return convertView;
	}
}
