/*
 * Opens the user-info screen for a tapped fan, passing the fan's number as "userNbr".
 */
package com.belvivex.funball.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.model.NearbyUser2;

class FansItemClickListener implements AdapterView.OnItemClickListener {

    final MyFansActivity owner;

    FansItemClickListener(MyFansActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView av, View v, int position, long id) {
        if (owner.items.size() >= position) {
            // Positions run one ahead of list indices, so position 1 reads items[0].
            NearbyUser2 user = (NearbyUser2) owner.items.get(position - 1);
            // The same user-info activity that this package uses for profiles shows the fan.
            Intent intent = new Intent(owner.activityContext, MyUserInfoActivity.class);
            intent.putExtra("userNbr", user.fansNbr);
            owner.startActivity(intent);
        }
    }

}
