/*
 * Stores the picked end time on LeagueCreateActivity and shows it to the minute; SaveLeagueTask
 * later sends the same Date formatted with seconds.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.view.timepicker.OnDateSetListener;

import java.util.Date;

class EndTimeSetListener implements OnDateSetListener
{
	final LeagueCreateActivity activity;

	EndTimeSetListener(LeagueCreateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDateSet(Date date)
	{
		activity.endDate = date;
		activity.endTimeView.setText(DateUtils.formatDate(activity.endDate,
				"yyyy-MM-dd HH:mm"));
	}
}
