/*
 * Turns the IntegralRule list of IntegralZhepingListActivity into rows that each show the rule's
 * name. The activity is kept only to supply the context used for inflating.
 */
package com.belvivex.funball.activity.found;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.ViewHolder;
import com.belvivex.funball.model.IntegralRule;

import java.util.List;

class IntegralZhepingAdapter extends ArrayAdapter<IntegralRule> {
    final IntegralZhepingListActivity activity;
    public IntegralZhepingAdapter(IntegralZhepingListActivity activityA, Context context, List<IntegralRule> list) {
        super(context, 1, list);
        activity = activityA;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in; reused rows just receive the
        // new name.
        if (convertView == null)
            convertView = View.inflate(activity.activityContext, R.layout.list_item_zheping_item, null);
        IntegralRule item = getItem(position);
        TextView zhepingName = ViewHolder.getCachedView(convertView, R.id.txt_zheping_name);
        zhepingName.setText(item.name);
        return convertView;
    }
}
