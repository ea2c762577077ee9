/*
 * Adapter for address-search suggestions that fills each row with a tip's name and district. A row
 * is inflated from item_address_tip only when no recycled view is passed in. Child views are
 * looked up through ViewHolder.getCachedView.
 */
package com.belvivex.funball.activity.v2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.belvivex.funball.R;
import com.belvivex.funball.adapter.ViewHolder;

import java.util.List;

class TipAdapter extends ArrayAdapter {
	final AddressSearchActivity activity;

	public TipAdapter(AddressSearchActivity activity, Context context, List objects) {
		// The resource id 1 given to super is never used for rows, because getView is overridden
		// and builds every row itself.
		super(context, 1, objects);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		if (view == null)
		{
			view = View.inflate(activity.activityContext, R.layout.item_address_tip, null);
		}
		TextView textView1 = ViewHolder.getCachedView(view, R.id.item_title);
		TextView textView2 = ViewHolder.getCachedView(view, R.id.row_address);
		Tip tip = (Tip)getItem(position);
		textView1.setText(tip.getName());
		textView2.setText(tip.getDistrict());
		return view;
	}
}
