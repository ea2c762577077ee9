/*
 * When a touch is released over the member area of CircleDetailActivity, joins the user numbers of
 * teamDetail.members into one string. It then opens TeamCircleMemberListActivity with that string
 * under "mensNbr".
 */
package com.belvivex.funball.activity.circle;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.belvivex.funball.activity.TeamCircleMemberListActivity;
import com.belvivex.funball.model.TeamMember;

class MemberListTouchListener implements View.OnTouchListener {
	final CircleDetailActivity activity;

	MemberListTouchListener(CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction())	{
			case MotionEvent.ACTION_UP:
				// Members 7, 9 and 12 give "7,9,12". An empty member list gives "".
				String mens = "";
				for (int i = 0; i < activity.teamDetail.members.size(); i++) {
					TeamMember m = (TeamMember) activity.teamDetail.members.get(i);
					if (i != 0) {
						mens += ",";
					}
					mens += m.userNbr;
				}
				Intent intent = new Intent(activity.activityContext, TeamCircleMemberListActivity.class);
				intent.putExtra("mensNbr", mens);
				activity.startActivity(intent);
				break;
			default:
				break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
