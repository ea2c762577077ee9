package com.belvivex.funball.fragment;

import com.belvivex.funball.adapter.ActivityListAdapter2;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.PageListResult;
import com.belvivex.funball.util.DialogUtils;

class AppointListCallback extends ApiResponseHandler {
  private final int page;

  final AppointLoadRunnable request;

  AppointListCallback(AppointLoadRunnable request, int page) {
    this.request = request;
    this.page = page;
  }

  @Override
  public void onResult(String result) {
    DialogUtils.dismissProgressDialog();
    request.fragment.refreshComplete();
    PageListResult p = new PageListResult();
    p.parse(result);
    request.fragment.totalCount = p.totalRows;
    if (request.fragment.currentPage * request.fragment.pageSize >= request.fragment.totalCount) {
      request.fragment.listView.setPullLoadEnable(false);
    } else {
      request.fragment.listView.setPullLoadEnable(true);
    }
    if (p.list.size() > 0) {
      request.fragment.currentPage = page + 1;
    }
    if (request.fragment.adapter == null || page == 1) {
      request.fragment.matchList = p.list;
      request.fragment.adapter = new ActivityListAdapter2(request.fragment.activity,
          request.fragment.matchList);
      request.fragment.listView.setAdapter(request.fragment.adapter);
      request.fragment.listView.setOnItemClickListener(new AppointItemClickListener(this));
    } else {
      if (request.fragment.matchList != null) {
        request.fragment.matchList.addAll(p.list);
        request.fragment.adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onError(String errCode, String errMsg) {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(request.fragment.activity, errMsg);
    request.fragment.refreshComplete();
  }
}
