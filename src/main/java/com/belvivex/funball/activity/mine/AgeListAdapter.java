/*
 * Adapts an array of strings into rows of a list on EditAgeActivity. Each row comes from the
 * list_item_age layout, and the string at that position goes into the row's age_text view.
 */
package com.belvivex.funball.activity.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.ViewHolder;

class AgeListAdapter extends ArrayAdapter {
	
	final EditAgeActivity activity;
	
	private Context context;
	
	public AgeListAdapter(EditAgeActivity activity, Context context, String[] strings) {
		// The resource id 1 handed to ArrayAdapter is never used to build rows, because getView is
		// overridden and inflates its own layout.
		super(context, 1, strings);
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and a new row is inflated only when the list offers
        // none.
        if (convertView == null) {
        	convertView = View.inflate(context, R.layout.list_item_age, null);
        }
        
        final TextView text = ViewHolder.getCachedView(convertView, R.id.age_text);
    	text.setText((CharSequence)getItem(position));
        
        return convertView;
	}

}
