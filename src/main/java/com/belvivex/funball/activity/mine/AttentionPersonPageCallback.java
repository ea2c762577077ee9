/*
 * Applies one page of followed people to MyAttentionPersonActivity. It reads totalCount into
 * itemCount and decides from currentPage times pageSize whether more can be pulled. A non-empty
 * page advances currentPage. Page 1, or having no adapter yet, rebuilds the list with a fresh
 * TrackAdapter; later pages append to dataList and notify the adapter.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.adapter.TrackAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.FansPage;
import com.belvivex.funball.util.DialogUtils;

class AttentionPersonPageCallback extends ApiResponseHandler {
	final AttentionPersonPageTask task;
	private final int page;

	AttentionPersonPageCallback(AttentionPersonPageTask task, int page) {
		this.task = task;
		this.page = page;
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
		task.activity.onRefreshComplete();

		FansPage fansPage = new FansPage();
		fansPage.parse(response);
		task.activity.itemCount = fansPage.totalCount;
		// currentPage is the page just requested. For example, page 3 of size 20 against 55 people
		// gives 60 >= 55, so load-more turns off.
		if(task.activity.currentPage*task.activity.pageSize >= task.activity.itemCount){
			task.activity.listView.setPullLoadEnable(false);
		}else {
			task.activity.listView.setPullLoadEnable(true);
		}
		
		if(fansPage.fans.size() > 0){
			task.activity.currentPage = page+1;
		}

		// 如果原来有适配器了才使用addAll方法，否则设置为第一次创建列表
		if (null == task.activity.adapter || page == 1) {
			task.activity.dataList = fansPage.fans;
			task.activity.adapter = new TrackAdapter(
					task.activity.activityContext, task.activity.dataList);
			task.activity.listView.setAdapter(task.activity.adapter);
		} else {
			if (null != task.activity.dataList) {
				// Appending needs an existing dataList; when it is null the page is dropped
				// without an error.
				task.activity.dataList.addAll(fansPage.fans);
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
