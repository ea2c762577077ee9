/*
 * Opens the invite screen for a tapped person in the nearby list. It passes that person's user
 * number and distance, plus the list's sport type, as extras.
 */
package com.belvivex.funball.activity.v2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.model.SportsRecord;

class FindPersonItemClickListener implements AdapterView.OnItemClickListener {
	final FindPersonListActivity activity;

	FindPersonItemClickListener(FindPersonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		// the list has a header row, so positions are shifted by one
		SportsRecord item = (SportsRecord) this.activity.personList.get(position - 1);
        // The current user can be in this list: LoadNearbyPersonsCallback puts them at the top
        // when the count is 0. This check means tapping one's own row opens nothing.
        if (!activity.currentUser.userNbr.equals(item.userNbr)) {
            Intent intent = new Intent(activity.activityContext, UserInviteActivity.class);
            intent.putExtra("userNbr", item.userNbr);
            intent.putExtra("distance", item.distance);
            intent.putExtra("sportsTypeNbr", activity.requestModel.sportsTypeNbr);
            activity.startActivity(intent);
        }
	}
}
