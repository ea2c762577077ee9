/*
 * Fills the team tab slots of the owning activity from a TeamList reply and shows the total row
 * count.
 */
package com.belvivex.funball.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.response.TeamList;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

class TeamListCallback extends ApiResponseHandler {

	final CircleLoadTask owner;
	
	TeamListCallback(CircleLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		final TeamList list = new TeamList();
		list.parseTeamVOs(json);
		
		// Team i fills slot i of tabTexts and tabIcons, and only those slots are made visible.
		// Both lists need at least as many entries as there are teams, or get(i) throws.
		for (int i=0; i<list.teams.size(); i++) {
			final TeamDetail team = (TeamDetail) list.teams.get(i);
			
        	TextView name = (TextView) owner.owner.tabTexts.get(i);
        	ImageView avatar = (ImageView) owner.owner.tabIcons.get(i);
			
        	name.setVisibility(View.VISIBLE);
        	avatar.setVisibility(View.VISIBLE);
        	
			name.setText(team.teamName);
			// Each logo path gets the host prefix, and tapping the avatar opens that team's detail
			// screen.
			ImageLoader2.displayImage(owner.owner.activityContext, "http://www.ballapp.example/"+team.teamLogo, avatar);
			avatar.setOnClickListener(new TeamItemClickListener2(this, team));
		}
		
		// The count comes from totalRows in the reply, not from the number of teams drawn.
		owner.owner.tabText.setText(""+list.totalRows);
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.showToastText(owner.owner.activityContext, msg);
	}

}
