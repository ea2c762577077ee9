/*
 * Switches the detail list's touch interception off when a view is pressed and back on when it is
 * released, so the pressed view keeps the gesture in between. Returning true consumes every event.
 */
package com.belvivex.funball.activity.league;

import android.view.MotionEvent;
import android.view.View;

class LeagueDetailTouchListener implements View.OnTouchListener {
	final LeagueDetailActivity owner;

	LeagueDetailTouchListener(LeagueDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.owner.listView.setInterceptTouchEvent(false);
			break;
		case MotionEvent.ACTION_UP:
			this.owner.listView.setInterceptTouchEvent(true);
			break;
		default:
			break;
		}
		return true;
	}
}
