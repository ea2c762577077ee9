/*
 * Stores the picked start time on LeagueCreateActivity and shows it to the minute; SaveLeagueTask
 * later sends it as activityBeginTime with seconds.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.view.timepicker.OnDateSetListener;

import java.util.Date;

class StartTimeSetListener implements OnDateSetListener
{
	final LeagueCreateActivity activity;

	StartTimeSetListener(LeagueCreateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDateSet(Date date)
	{
		activity.startDate = date;
		activity.startTimeView.setText(DateUtils.formatDate(activity.startDate,
				"yyyy-MM-dd HH:mm"));
	}
}
