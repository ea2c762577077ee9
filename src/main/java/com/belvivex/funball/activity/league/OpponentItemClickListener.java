/*
 * Moves a tapped team from the right list of LeagueGroupActivity back to the left list through the
 * adapters' removeAt and addItem, the reverse of GroupItemClickListener.
 */
package com.belvivex.funball.activity.league;

import android.view.View;
import android.widget.AdapterView;

class OpponentItemClickListener implements AdapterView.OnItemClickListener {
	final LeagueGroupActivity activity;

	OpponentItemClickListener(LeagueGroupActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.activity.leftAdapter.addItem(this.activity.rightAdapter
				.removeAt(position));
	}
}
