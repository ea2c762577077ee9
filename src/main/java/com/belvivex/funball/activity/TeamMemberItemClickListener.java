/*
 * Opens MyUserInfoActivity for the tapped team member and passes its userNbr.
 */
package com.belvivex.funball.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.mine.MyUserInfoActivity;
import com.belvivex.funball.model.TeamMember;

class TeamMemberItemClickListener implements AdapterView.OnItemClickListener {

	final TeamCircleMemberListActivity activity;
	
	TeamMemberItemClickListener(TeamCircleMemberListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		// The position indexes the activity's members list directly, so that list must be in the
		// same order as the rows shown.
		TeamMember item = (TeamMember)activity.members.get(position);
		
		Intent intent = new Intent(activity.activityContext, MyUserInfoActivity.class);
		intent.putExtra("userNbr", item.userNbr);
		activity.startActivity(intent);
	}
}
