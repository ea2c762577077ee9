/*
 * Opens the profile screen for a tapped row of the nearby-user list. It reads the row's
 * NearbyUserProfile from the activity's users list and passes its nbr under the "userNbr" extra.
 */
package com.belvivex.funball.activity.found;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.mine.MyUserInfoActivity;
import com.belvivex.funball.model.NearbyUserProfile;

class FoundUserItemClickListener implements AdapterView.OnItemClickListener {
    final FoundUserActivity activity;

    FoundUserItemClickListener(FoundUserActivity activityA){
        activity = activityA;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // Guards the upper end of the shifted index: with 5 users, position 5 reads index 4, while
        // position 6 is ignored.
        if(activity.users.size() >= position) {
            // list positions are offset by one from the user list
            NearbyUserProfile userProfile = (NearbyUserProfile)activity.users.get(position - 1);
            Intent intent = new Intent(activity.activityContext, MyUserInfoActivity.class);
            intent.putExtra("userNbr", userProfile.nbr);
            activity.startActivity(intent);
        }
    }
}
