/*
 * Shows one row per points entry, with the entry's custom name and its points value, reusing
 * recycled row views.
 */
package com.belvivex.funball.activity.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.ViewHolder;
import com.belvivex.funball.model.IntegralMatch;

import java.util.List;

class IntegralAdapter extends ArrayAdapter<IntegralMatch> {

    final MyIntegralActivity owner;
    public IntegralAdapter(MyIntegralActivity owner, Context context, List<IntegralMatch> items) {
        // getView inflates its own layout, so the resource id handed to super plays no part in
        // building rows.
        super(context, 1, items);
        this.owner = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntegralMatch item = getItem(position);
        // A recycled row is reused as it is and only a new row is inflated. Both text views are
        // refilled every time, so no stale values remain from an earlier item.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.integral_item, null);
        }

        TextView sportsItemName = ViewHolder.getCachedView(convertView, R.id.tv_integral_item_name);
        TextView integral = ViewHolder.getCachedView(convertView, R.id.tv_integral);
        sportsItemName.setText(item.integralMatchCustomName);
        integral.setText(item.integral + "");

        return convertView;
    }

}
