/*
 * Opens IntegralRankDetailActivity for the tapped rule, sending its nbr and name.
 */
package com.belvivex.funball.activity.found;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.model.IntegralRule;

class IntegralZhepingItemClickListener implements AdapterView.OnItemClickListener {
	final IntegralZhepingListActivity activity;
	
	IntegralZhepingItemClickListener( IntegralZhepingListActivity aActivity ) {
	activity = aActivity;
	}
	
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // The position indexes items directly, with no header offset.
        IntegralRule item = (IntegralRule) activity.items.get(position);
          Intent intent = new Intent(activity.activityContext, IntegralRankDetailActivity.class);
          // These extra keys, including the spelling "integraMatchCustomNbr", must match the keys
          // the target screen reads.
          intent.putExtra("integraMatchCustomNbr",item.nbr);
          intent.putExtra("titleName",item.name);
          activity.startActivity(intent);
    }
}
