/*
 * Applies one reply page of appointment or league activities to MyAppointLeagueActivity. It parses
 * the rows and total, decides whether pull-to-load-more stays on, and advances currentPage. It
 * then replaces the list (page 1 or no adapter yet) or appends to it, and toggles the empty view.
 * Paging state lives on the activity and is shared with the tasks that send requests.
 */
package com.belvivex.funball.activity.mine;

import android.view.View;

import com.belvivex.funball.adapter.SportTypeAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.ActivityListResponse;
import com.belvivex.funball.util.DialogUtils;

class AppointLeaguePageCallback extends ApiResponseHandler {
	final AppointLeaguePageTask task;
	private final int page;

	AppointLeaguePageCallback(AppointLeaguePageTask task, int page) {
		this.task = task;
		this.page = page;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
		task.activity.onRefreshComplete();
		
		ActivityListResponse alr = new ActivityListResponse();
		//分页逻辑
		alr.parseActivities(response);
		task.activity.itemCount = alr.totalRows;
		// currentPage still holds the page just requested, because the task set it before the
		// call. For example, page 2 with pageSize 10 and 25 total rows gives 20 < 25, so loading
		// more stays enabled.
		if(task.activity.currentPage*task.activity.pageSize >= task.activity.itemCount){
			task.activity.listView.setPullLoadEnable(false);
		}else {
			task.activity.listView.setPullLoadEnable(true);
		}
		
		if(alr.activities.size() > 0){
			// Only a non-empty page advances the cursor, so after an empty reply the next load
			// asks for the same page again.
			task.activity.currentPage = page+1;
		}
		
		// 如果原来有适配器了才使用addAll方法，否则设置为第一次创建列表
		if(null == task.activity.adapter || page == 1){
			task.activity.dataList = alr.activities;
			task.activity.adapter = new SportTypeAdapter(
					task.activity.activityContext, alr.activities);
			task.activity.listView.setAdapter(task.activity.adapter);
		}else{
			if(null!=task.activity.dataList){
				// The appended rows land in the list the adapter already holds, so
				// notifyDataSetChanged is enough to redraw.
				task.activity.dataList.addAll(alr.activities);
				task.activity.adapter.notifyDataSetChanged();
			}
		}
		//显示空界面
		if(null!=task.activity.dataList&&task.activity.dataList.size()!=0){
			task.activity.emptyView.setVisibility(View.GONE);
		}else{
			task.activity.emptyView.setVisibility(View.VISIBLE);
		}
		
		

	}

	@Override
	public void onError(String errCode, String errInfo) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, errInfo);
		task.activity.onRefreshComplete();
	}

}
