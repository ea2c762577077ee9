/*
 * Opens the member list screen when the member area is touched, passing the members' user numbers.
 */
package com.belvivex.funball.activity.team;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.belvivex.funball.activity.TeamCircleMemberListActivity;
import com.belvivex.funball.model.TeamMember;

class MemberListTouchListener implements View.OnTouchListener {

	final TeamDetailActivity activity;
	
	MemberListTouchListener(TeamDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// Only the finger-up event acts, so one tap opens one screen. Numbers are comma-joined:
		// members 5, 8 and 9 give 5,8,9.
		case MotionEvent.ACTION_UP:
			String memberNbrs = "";
			for (int i = 0; i < activity.teamDetail.members.size(); i++) {
				TeamMember tm = (TeamMember) activity.teamDetail.members.get(i);
				if (i != 0) {
					memberNbrs += ",";
				}
				memberNbrs += tm.userNbr;
			}
			
			Intent intent = new Intent(activity.activityContext, TeamCircleMemberListActivity.class);
			intent.putExtra("mensNbr", memberNbrs);
			activity.startActivity(intent);
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
