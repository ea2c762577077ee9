/*
 * Opens the elimination schedule for a tapped group, passing the chosen EliminateRank and the
 * activity number as extras to LeagueEliminateScheduleActivity.
 */
package com.belvivex.funball.activity.league;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.model.EliminateRank;

class EliminateItemClickListener implements
		AdapterView.OnItemClickListener {
	final LoadEliminateGroupsCallback callback;

	EliminateItemClickListener(
			LoadEliminateGroupsCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position maps straight into groups because LoadEliminateGroupsCallback built the adapter
		// over this same list; the cast assumes each element is an EliminateRank.
		EliminateRank eliminate = (EliminateRank) callback.task.activity.groups
				.get(position);
		Intent intent = new Intent(callback.task.activity.activityContext,
				LeagueEliminateScheduleActivity.class);
		intent.putExtra("EliminateVO", eliminate);
		intent.putExtra("activityNbr", callback.task.activity.activityNumber);
		callback.task.activity.startActivity(intent);
	}
}
