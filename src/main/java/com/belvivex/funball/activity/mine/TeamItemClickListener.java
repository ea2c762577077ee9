/*
 * Opens the team detail screen for a tapped team, passing its number as "teamNbr".
 */
package com.belvivex.funball.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.team.TeamDetailActivity;
import com.belvivex.funball.model.TeamDetail;

class TeamItemClickListener implements AdapterView.OnItemClickListener {

    final MyTeamActivity owner;

    TeamItemClickListener(MyTeamActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView av, View v, int position, long id) {
        System.out.println(position);
        // 跳转到详情
        if (owner.items.size() >= position) {
            // Positions run one ahead of list indices, so position 1 reads items[0].
            TeamDetail item = (TeamDetail) owner.items.get(position - 1);
            // Both TeamLoadCallback and TeamFilterLoadCallback fill items, so the tapped team
            // comes from whichever load ran last.
            Intent intent = new Intent(owner.activityContext, TeamDetailActivity.class);
            intent.putExtra("teamNbr", item.nbr);
            owner.startActivity(intent);
        }
    }

}
