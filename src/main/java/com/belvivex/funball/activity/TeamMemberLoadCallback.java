package com.belvivex.funball.activity;

import com.belvivex.funball.adapter.BannerListAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.TeamMember;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TeamMemberLoadCallback extends ApiResponseHandler {

	final TeamMemberLoadTask task;

	TeamMemberLoadCallback(TeamMemberLoadTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String result) {
		TeamMember member = new TeamMember();
		try {
			member.fromJson(new JSONObject(result).optJSONObject("D"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		member.userNbr = task.userNbrs[task.index];
		task.activity.members.add(member);
		if (++task.index < task.userNbrs.length) {
			task.run();
		} else {
			DialogUtils.dismissProgressDialog();
			task.activity.listView.setAdapter(new BannerListAdapter(task.activity.activityContext, task.activity.members));
		}
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, errorMessage);
	}
}
