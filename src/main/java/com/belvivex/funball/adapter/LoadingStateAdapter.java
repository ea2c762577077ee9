/*
 * Fills every row with the loading placeholder layout and binds nothing from the items. The list's
 * size alone sets how many placeholder rows appear, and the list must be an ArrayList for the
 * constructor's cast.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvivex.funball.R;

import java.util.ArrayList;
import java.util.List;

public class LoadingStateAdapter extends ArrayAdapter {

	private Context context;
	private ArrayList items;

	public LoadingStateAdapter(Context context, List dataList) {
		super(context, 1, dataList);
		this.context = context;
		items = (ArrayList) dataList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflates only when nothing is recycled, so every placeholder row after the first reuse
		// can come back unchanged.
		if (convertView == null) {
			// 获得自定义界面
			convertView = View.inflate(context,
					R.layout.viewstub_loading_placeholder, null);
		}
		
		return convertView;
	}
}
