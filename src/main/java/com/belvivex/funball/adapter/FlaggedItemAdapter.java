/*
 * Shows a list of SelectableItem rows, inflating one of two row layouts depending on each item's
 * selected flag; setItems swaps in the data and refreshes the list.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvivex.funball.R;
import com.belvivex.funball.bean.SelectableItem;

import java.util.ArrayList;

public class FlaggedItemAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Raw list; each element must be a SelectableItem, since getItemViewType and getView cast it.
	 */
	private ArrayList items;

	private String category;

	public FlaggedItemAdapter(Context context, String category) {
		this.context = context;
		this.category = category;
	}

	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero until setItems is first called, because items starts null.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 is selected and 0 is unselected, so the list only recycles a row into one with
		// the same layout, letting getView inflate only when convertView is null.
		return ((SelectableItem) items.get(position)).selected ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		final SelectableItem item = (SelectableItem) items.get(position);

		if (convertView == null) {
			if (item.selected) {
				view = View.inflate(context, R.layout.item_filter_show, null);
			} else {
				view = View.inflate(context, R.layout.item_filter_text, null);
			}
		}

		return view;
	}
}
