package com.belvivex.funball.adapter;

import android.view.View;

import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.util.DialogUtils;

class ActivityClickListener implements View.OnClickListener {

	final ActivityListAdapter3 adapter;
	private final TeamDetail activity;
	private final int position;

	ActivityClickListener(ActivityListAdapter3 adapter, TeamDetail activity, int position) {
		this.adapter = adapter;
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showProgressDialog(adapter.getContext());
		adapter.startJoin(activity.nbr, position);
	}

}
