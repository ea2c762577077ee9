/*
 * Shows UserTag names in rows of a layout chosen by the caller, and lets callers remove or add
 * tags. Both changes edit the list passed to the constructor, which must be an ArrayList, and then
 * redraw the list.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.UserTag;

import java.util.ArrayList;
import java.util.List;

/*
 * Removable list adapter for user tags.
 */
public class RemovableListAdapter extends ArrayAdapter {

	private ArrayList items;
	private int layoutResId;
	
	/**
	 * rId is both the resource handed to ArrayAdapter and the layout inflated for new rows.
	 */
	public RemovableListAdapter(Context context, int rId, List list) {
		super(context, rId, list);
		this.layoutResId = rId;
		this.items = (ArrayList) list;
	}

	/**
	 * Returns the removed tag; an index outside the list throws IndexOutOfBoundsException before
	 * anything changes.
	 */
	public UserTag removeItem(int position) {
		
		UserTag item = (UserTag) items.get(position);
		items.remove(position);
		notifyDataSetChanged();
		return item;
	}
	
	public void addItem(UserTag item) {
		
		items.add(item);
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		UserTag item = (UserTag) getItem(position);
		
		if (convertView == null) {
			convertView = View.inflate(getContext(), layoutResId, null);
		}
		
		TextView tagName = ViewHolder.getCachedView(convertView, R.id.tag_name);
		// The null check allows layouts without a tag_name view.
		if (tagName != null) tagName.setText(item.tagName);
		
		return convertView;
	}
}
