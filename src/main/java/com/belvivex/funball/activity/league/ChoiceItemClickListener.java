/*
 * Records a tap on the sports-type grid: the adapter highlights the tapped cell and keeps its
 * position in selectedPosition, where CreateLeagueTask reads the chosen type from dataList.
 */
package com.belvivex.funball.activity.league;

import android.view.View;
import android.widget.AdapterView;

class ChoiceItemClickListener implements AdapterView.OnItemClickListener
{
	final ChoiceLoadCallback owner;

	ChoiceItemClickListener(ChoiceLoadCallback callback)
	{
		owner = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		owner.owner.activity.adapter.selectTab(view);
		owner.owner.activity.selectedPosition = position;
	}
}
