package com.belvivex.funball.fragment;

import com.belvivex.funball.adapter.ActivityListAdapter2;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.PageListResult;
import com.belvivex.funball.util.DialogUtils;

class LeagueListCallback extends ApiResponseHandler {
  private final int page;

  final LeagueLoadRunnable task;

  LeagueListCallback(LeagueLoadRunnable task, int page) {
    this.task = task;
    this.page = page;
  }

  @Override
  public void onResult(String result) {
    DialogUtils.dismissProgressDialog();
    task.fragment.stopRefresh();
    PageListResult p = new PageListResult();
    p.parse(result);
    task.fragment.totalCount = p.totalRows;
    if (task.fragment.pageIndex * task.fragment.pageSize >= task.fragment.totalCount) {
      task.fragment.listView.setPullLoadEnable(false);
    } else {
      task.fragment.listView.setPullLoadEnable(true);
    }
    if (p.list.size() > 0) {
      task.fragment.pageIndex = page + 1;
    }
    if (task.fragment.adapter == null || page == 1) {
      task.fragment.items = p.list;
      task.fragment.adapter = new ActivityListAdapter2(task.fragment.activity,
          task.fragment.items);
      task.fragment.listView.setAdapter(task.fragment.adapter);
      task.fragment.listView.setOnItemClickListener(new LeagueItemClickListener(this));
    } else {
      if (task.fragment.items != null) {
        task.fragment.items.addAll(p.list);
        task.fragment.adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onError(String errCode, String errMsg) {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(task.fragment.activity, errMsg);
    task.fragment.stopRefresh();
  }
}
