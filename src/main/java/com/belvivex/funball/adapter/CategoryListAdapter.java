/*
 * Renders each SportsRanking as a row that shows only its sports type name. The row is inflated
 * only when no recycled view is given, and the text view is reached through ViewHolder's tag
 * cache.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.SportsRanking;

import java.util.List;

public class CategoryListAdapter extends ArrayAdapter<SportsRanking> {

	public CategoryListAdapter(Context context, List<SportsRanking> dataList) {
		super(context, 1, dataList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 获取布局对象
		if (convertView == null) {
			convertView = View.inflate(getContext(),
					R.layout.list_item_sports_category, null);
		}

		// 获取当前项
		SportsRanking item = getItem(position);

		// 获取界面上的内容对象
		TextView nameTextView = ViewHolder.getCachedView(
				convertView, R.id.category_name);
		
		// 替换界面内容
		nameTextView.setText(item.sportsTypeName);

		// Returns the recycled view when one was passed in, so no new inflation happens for it.
		return convertView;
	}
}
