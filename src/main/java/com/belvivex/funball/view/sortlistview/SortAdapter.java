package com.belvivex.funball.view.sortlistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.CityItem;

import java.util.List;

/**
 * 按字母分组的城市列表，每组第一行显示分组名
 */
public class SortAdapter extends BaseAdapter {

	private final Context context;
	private List list;

	public SortAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	public void updateListView(List list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getPositionForLetter(char letter) {
		for (int i = 0; i < list.size(); i++) {
			if (((CityItem) list.get(i)).getLetter().charAt(0) == letter) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.sort_list_item, null);
		}
		CityItem item = (CityItem) list.get(position);
		TextView letterView = (TextView) convertView.findViewById(R.id.sort_letter);
		boolean first = position == 0 || !item.getLetter().equals(((CityItem) list.get(position - 1)).getLetter());
		letterView.setVisibility(first ? View.VISIBLE : View.GONE);
		letterView.setText(item.getLetter());
		((TextView) convertView.findViewById(R.id.sort_name)).setText(item.name);
		return convertView;
	}
}
