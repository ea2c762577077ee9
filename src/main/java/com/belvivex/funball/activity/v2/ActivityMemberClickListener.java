/*
 * Click handler bound to one participant. It opens DetailUserInfoActivity with that participant's
 * nbr as receiverNbr and the current activityNbr, so the user screen is opened in this activity's
 * context.
 */
package com.belvivex.funball.activity.v2;

import android.content.Intent;
import android.view.View;

import com.belvivex.funball.model.Enrollment;

class ActivityMemberClickListener implements View.OnClickListener {

	final ActivityDetailActivity activity;
	private final Enrollment member;

	ActivityMemberClickListener(ActivityDetailActivity activity, Enrollment member) {
		this.activity = activity;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity.activityContext, DetailUserInfoActivity.class);
		intent.putExtra("receiverNbr", this.member.summaryVO.nbr);
		intent.putExtra("activityNbr", this.activity.activityNbr);
		this.activity.startActivity(intent);
	}
}
