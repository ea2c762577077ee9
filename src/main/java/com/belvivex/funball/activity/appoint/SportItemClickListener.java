/*
 * Marks the tapped sport tab and records its position, which SubmitAppointTask later uses to index
 * sportsTypes.
 */
package com.belvivex.funball.activity.appoint;

import android.view.View;
import android.widget.AdapterView;

class SportItemClickListener implements AdapterView.OnItemClickListener {
	final LoadSportCallback callback;

	SportItemClickListener(LoadSportCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		callback.task.activity.sportAdapter.selectTab(view);
		callback.task.activity.selectedPosition = position;
	}
}
