/*
 * Stores the picked sign-up deadline on LeagueCreateActivity and shows it to the minute;
 * SaveLeagueTask later sends it as applyEndTime with seconds.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.view.timepicker.OnDateSetListener;

import java.util.Date;

class SignupTimeSetListener implements OnDateSetListener
{
	final LeagueCreateActivity activity;

	SignupTimeSetListener(LeagueCreateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDateSet(Date date)
	{
		activity.deadlineDate = date;
		activity.deadlineView.setText(DateUtils.formatDate(
				activity.deadlineDate, "yyyy-MM-dd HH:mm"));
	}
}
