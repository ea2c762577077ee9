/*
 * Opens MyUserInfoActivity for a tapped followed person, passing that person's parterNbr under the
 * userNbr key.
 */
package com.belvivex.funball.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.model.NearbyUser2;

class AttentionPersonClickListener implements AdapterView.OnItemClickListener {
	final MyAttentionPersonActivity activity;

	AttentionPersonClickListener(MyAttentionPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// 列表前面有一个头部视图，所以数据下标为 position - 1
		if (activity.dataList.size() >= position) {
			NearbyUser2 user = (NearbyUser2) activity.dataList.get(position
					- 1);
			Intent intent = new Intent(activity.activityContext, MyUserInfoActivity.class);
			intent.putExtra("userNbr", user.parterNbr);
			activity.startActivity(intent);
		}

	}
}
