/*
 * Applies one page of chat history to ChatHistoryActivity. Both outcomes dismiss the progress
 * dialog and end the refresh indicator, and an error toasts the message. A successful page sets
 * load-more on or off and advances the page number. It then either replaces the list or appends to
 * it.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.adapter.ItemListAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.MessageListResult;
import com.belvivex.funball.util.DialogUtils;

class LoadChatHistoryCallback extends ApiResponseHandler {
	final LoadChatHistoryTask task;
	private final int page;

	LoadChatHistoryCallback(LoadChatHistoryTask task, int pageNo) {
		this.task = task;
		this.page = pageNo;
	}

	@Override
	public void onError(String errorCode, String msg) {
		DialogUtils.dismissProgressDialog();
		task.activity.onRefreshComplete();
		DialogUtils.showToastText(task.activity.activityContext, msg);
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
		task.activity.onRefreshComplete();

		MessageListResult result = new MessageListResult();
		result.parse(response);

		// A short page means no more history. With pageSize 20, a page of 12 messages turns
		// load-more off, while 20 keeps it on.
		if (result.messages.size() < task.activity.pageSize) {
			task.activity.listView.setPullLoadEnable(false);
		} else {
			task.activity.listView.setPullLoadEnable(true);
		}

		// An empty page leaves pageNo at the value LoadChatHistoryTask set, so the next load asks
		// for the same page again.
		if (result.messages.size() > 0) {
			task.activity.pageNo = page + 1;
		}

		// The first page, or any page that arrives before an adapter exists, replaces messages and
		// builds a new adapter. Later pages add to the same list in place.
		if (task.activity.historyAdapter == null || page == 1) {
			task.activity.messages = result.messages;
			task.activity.historyAdapter = new ItemListAdapter(task.activity.activityContext, result.messages);
			task.activity.listView.setAdapter(task.activity.historyAdapter);
		} else {
			if (task.activity.messages != null) {
				task.activity.messages.addAll(result.messages);
				task.activity.historyAdapter.notifyDataSetChanged();
			}
		}
	}
}
