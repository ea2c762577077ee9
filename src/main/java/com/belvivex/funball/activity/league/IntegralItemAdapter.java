/*
 * List adapter over the integral rules returned by the authorisation check. Each
 * item_custom_integral row shows only the rule's name.
 */
package com.belvivex.funball.activity.league;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.ViewHolder;
import com.belvivex.funball.model.IntegralRule;

import java.util.List;

class IntegralItemAdapter extends ArrayAdapter<IntegralRule>
{
	final LeagueAuthCheckActivity activity;

	public IntegralItemAdapter(LeagueAuthCheckActivity activity, Context context, List<IntegralRule> items)
	{
		super(context, 1, items);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// A row is inflated only when no recycled view is offered; a reused row is just
			// relabelled.
			convertView = View.inflate(activity.activityContext, R.layout.item_custom_integral, null);
		}
		
		IntegralRule item = getItem(position);
		TextView nameText = ViewHolder.getCachedView(convertView, R.id.customName);
		// The name is set on every call because a recycled row still holds the previous item's
		// text.
		nameText.setText(item.name);
		
		return convertView;
	}
}
