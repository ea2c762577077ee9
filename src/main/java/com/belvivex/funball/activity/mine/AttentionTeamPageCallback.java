/*
 * Applies one page of followed teams to MyAttentionTeamActivity. It parses team rows and
 * totalRows, and turns load-more off once currentPage times pageSize reaches the total. A
 * non-empty page moves currentPage on. The list is rebuilt with a new ActivityListAdapter3 for
 * page 1 or when there is no adapter; otherwise the rows are appended.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.adapter.ActivityListAdapter3;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.TeamList;
import com.belvivex.funball.util.DialogUtils;

class AttentionTeamPageCallback extends ApiResponseHandler {
	final AttentionTeamPageTask task;
	private final int page;

	AttentionTeamPageCallback(AttentionTeamPageTask task, int page) {
		this.task = task;
		this.page = page;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
		task.activity.onRefreshComplete();

		TeamList tl = new TeamList();
		tl.parseTeamVOs(response);
		task.activity.itemCount = tl.totalRows;
		// Example: requesting page 1 with pageSize 10 and totalRows 10 gives 10 >= 10, so there is
		// nothing more to pull.
		if(task.activity.currentPage*task.activity.pageSize >= task.activity.itemCount){
			task.activity.listView.setPullLoadEnable(false);
		}else {
			task.activity.listView.setPullLoadEnable(true);
		}
		
		if(tl.teams.size() > 0){
			task.activity.currentPage = page+1;
		}

		// 如果原来有适配器了才使用addAll方法，否则设置为第一次创建列表
		if (null == task.activity.adapter || page == 1) {
			task.activity.dataList = tl.teams;
			task.activity.adapter = new ActivityListAdapter3(
					task.activity.activityContext, task.activity.dataList);
			task.activity.listView.setAdapter(task.activity.adapter);
		} else {
			if (null != task.activity.dataList) {
				// dataList is the same list the adapter was built with, so appending to it and
				// notifying the adapter shows the new rows.
				task.activity.dataList.addAll(tl.teams);
				task.activity.adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onError(String errCode, String errInfo) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, errInfo);
		task.activity.onRefreshComplete();
	}

}
