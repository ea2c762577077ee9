/*
 * Opens the detail screen for a tapped collected activity, choosing league or appointment detail
 * by the item's type code and passing its number as "activityNbr".
 */
package com.belvivex.funball.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.appoint.AppointDetailActivity;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.model.ActivitySummary;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    final MyCollectionActivity owner;

    CollectionItemClickListener(MyCollectionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView av, View v, int position, long id) {
        System.out.println(position);
        // 跳转到详情
        if (owner.dataList.size() >= position) {
            // List positions run one ahead of dataList indices here, so position 1 reads
            // dataList[0].
            ActivitySummary item = (ActivitySummary) owner.dataList.get(position - 1);
            // Types other than "LEAGUE_BALL" and "APPOINT_BALL" match neither branch, so tapping
            // them does nothing.
            if (item.activityTypeNbr.equals("LEAGUE_BALL")) {
                Intent intent = new Intent(owner.activityContext, LeagueDetailActivity.class);
                intent.putExtra("activityNbr", item.nbr);
                owner.startActivity(intent);
            } else if (item.activityTypeNbr.equals("APPOINT_BALL")) {
                Intent intent = new Intent(owner.activityContext, AppointDetailActivity.class);
                intent.putExtra("activityNbr", item.nbr);
                owner.startActivity(intent);
            }
        }
    }

}
