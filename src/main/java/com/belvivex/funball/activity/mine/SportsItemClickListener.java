/*
 * Opens the points detail screen for a tapped sports type, passing its type number as "sportsType"
 * and its name as "sportsTypeName".
 */
package com.belvivex.funball.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.model.SportsRanking;

class SportsItemClickListener implements AdapterView.OnItemClickListener {

    final MyIntegralSportListActivity owner;

    SportsItemClickListener(MyIntegralSportListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView av, View v, int position, long id) {

        // 跳转到详情
        SportsRanking item = (SportsRanking) owner.items.get(position);

        // The item was read at the tapped position itself, without the one-row offset that the
        // other list listeners use.
        Intent intent = new Intent(owner.activityContext, MyIntegralActivity.class);
        intent.putExtra("sportsType", item.sportsTypeNbr);
        intent.putExtra("sportsTypeName", item.sportsTypeName);
        owner.startActivity(intent);
    }
}
