/*
 * Opens CircleDetailActivity for a tapped circle. The rows are TeamDetail objects, and their nbr
 * is sent as circleNbr.
 */
package com.belvivex.funball.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.circle.CircleDetailActivity;
import com.belvivex.funball.model.TeamDetail;

class CircleClickListener implements AdapterView.OnItemClickListener {
	final MyCircleActivity activity;

	CircleClickListener(MyCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// 列表前面有一个头部视图，所以数据下标为 position - 1
		if (activity.dataList.size() >= position) {
			TeamDetail team = (TeamDetail) activity.dataList
					.get(position - 1);
			Intent intent = new Intent(activity.activityContext, CircleDetailActivity.class);
			intent.putExtra("circleNbr", team.nbr);
			activity.startActivity(intent);
		}
	}
}
